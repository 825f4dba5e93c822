/*
 * Edits the "subtotal" entry of one task plan detail. The task plan comes in as a serialized
 * intent extra, and the detail whose taskTime matches another extra is selected. That entry's JSON
 * value fills a comment field, a sync switch and a three-per-row image grid. Images from the
 * multi-photo selector or the camera collect in the static imagePaths list, which outlives any one
 * instance and is cleared only when the intent asks for it or after a successful save.
 * uploadImages sends local files one at a time and reports progress to the handler through message
 * codes. Saving goes through taskWorking, which wraps the shared taskPlan in a
 * Timeline_UpdateTaskPlan, and taskComplete, which closes the screen on success.
 */
package com.alterel.uep.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_UpdateTaskPlan;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskContentEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.UploadManager;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

/**
 * 编辑总结
 */
public class EditSubTotalActivity extends BaseActivity implements TaskListener{

	public static String logTag = "EditSubTotalActivity";
	private Api_TIMELINE_TaskPlanEntity taskPlan;
	private Api_TIMELINE_TaskPlanDetailEntity taskPlanDetail;
	Api_TIMELINE_TaskContentEntity subtotalContent;
	private LinearLayout imageContainer;
	/**
	 * Parsed from subtotalContent.value by loadSubtotalContent and left null when the plan has no
	 * subtotal entry yet.
	 */
	Map<String, Object> contentMap;
	Gson gson = new Gson();
	ProgressDialog progressDialog;
	/**
	 * 已加载的图片路径
	 */
	Map<String, String> imagePathMap = new HashMap<String, String>();	
	
	/**
	 * The progress text computes the current file number as this count minus the files still
	 * queued, so it must hold the full count before the first uploadImages call.
	 */
	int totalImageCount = 0;
	String uploadProgressText = "";
	/**
	 * Receives message 100 for upload progress, 200 when uploading stops, and 300 additionally
	 * when it stopped because an upload failed.
	 */
	Handler handler = new EditSubTotalHandler(this);
	
	/**
	 * Only the result branch for this code uses it; the photo selector returns with 10002 and the
	 * camera with 12.
	 */
	private static int pickImageRequestCode = 1;
	private Switch syncSwitch;
	private int taskTime;
	
	final static String storageDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Name of the camera capture file under storageDirPath + "/uep.data/", read back when request
	 * 12 returns.
	 */
	static String pendingImageFileName;
	/**
	 * Static, so every instance of this screen shares one list of local paths and remote keys, and
	 * it survives this activity finishing.
	 */
	static ArrayList<String> imagePaths = new ArrayList<String>();
	static List<String> uploadedPaths;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_subtotal);
		setAsyncListener(this);
		initView();
	}
	
	public void initView(){
		setTopbarTitle(R.string.title_add_subtotal, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new EditSubTotalCancelListener(this));
		
		String entityStr = getIntent().getStringExtra("planEntity");
		taskTime = getIntent().getIntExtra("taskTime", 0);
		// A true clearImage extra empties the shared list so images left from an earlier session
		// are not shown again.
		boolean isNewest = this.getIntent().getBooleanExtra("clearImage", false);
		if(isNewest){
			imagePaths.clear();
		}
		// On a JSONException taskPlan stays null, and loadSubtotalContent then returns without
		// touching the views.
		try {
			taskPlan = Api_TIMELINE_TaskPlanEntity.deserialize(entityStr);
		} catch (JSONException e) {
		}
		syncSwitch = (Switch) findViewById(R.id.switch_btn);
		syncSwitch.setOnCheckedChangeListener(new SyncTimelineListener(this));
		
		imageContainer = (LinearLayout) findViewById(R.id.ll_img);
		
		// Must run after syncSwitch and imageContainer are looked up, because it sets the switch
		// and fills the image container.
		this.loadSubtotalContent();
		
		ImageView addImgView = (ImageView) this.findViewById(R.id.iv_add);
		addImgView.setOnClickListener(new OpenPopWindowListener(this)); 
		
		Button submitBtn = (Button) this.findViewById(R.id.bt_submit);
		submitBtn.setOnClickListener(new SubmitCommentListener(this));
		
	}
	
	/**
	 * Finds the subtotal entry, or creates one attached to the detail so the later save sends it,
	 * and loads its text and images into the views.
	 */
	private void loadSubtotalContent(){
		if(null == taskPlan || null == taskPlan.taskContentEntities){
			return;
		}
		//获得对应taskTime的taskPlanDetail
		for(Api_TIMELINE_TaskPlanDetailEntity detail : taskPlan.taskContentEntities){
			if(taskTime == detail.taskTime){
				taskPlanDetail = detail;
				break;
			}
		}
		if(null == taskPlanDetail){
			return ;
		}
		
		// The loop has no break, so if several entries have the key "subtotal" the last one is
		// used. An isSyncTimeline of 0 unchecks the switch; any other value checks it.
		for(Api_TIMELINE_TaskContentEntity entity : taskPlanDetail.taskContentEntities){
			if("subtotal".equals(entity.key)){
				subtotalContent = entity;
				if(0 == subtotalContent.isSyncTimeline){
					this.syncSwitch.setChecked(false);
				}else{
					this.syncSwitch.setChecked(true);
				}
			}
		}
		if(null == subtotalContent){
			// Adding the new entry to taskPlanDetail.taskContentEntities puts it inside taskPlan,
			// which is the object the update request sends.
			subtotalContent = new Api_TIMELINE_TaskContentEntity();
			subtotalContent.key = "subtotal";
			taskPlanDetail.taskContentEntities.add(subtotalContent);
			subtotalContent.isSyncTimeline = 0;
			this.syncSwitch.setChecked(false);
			return;
		}
		contentMap = gson.fromJson(subtotalContent.value, Map.class);
		
		//加载评论
		String comment =  contentMap.get("content") + "";
		EditText editText = (EditText) this.findViewById(R.id.et_doctor_comments);
		editText.setText(comment);
		
		//加载图片
		List<String> images = (List<String>) contentMap.get("images");
		if(null != images && images.size() > 0){
			for(String imagePath: images){
				imagePathMap.put(imagePath, imagePath);
			}
			// addImages drops entries already in imagePaths from this list, so images already in
			// the shared list are not added twice.
			addImages(images);
			//显示图片
			this.refreshImageViews(imagePaths);
		}
		
		
		
	}
	
	/**
	 * Appends only entries not already in imagePaths and changes the caller's list in place.
	 * Example: imagePaths [a, b] and list [b, c] give tempList [b], list becomes [c], and
	 * imagePaths becomes [a, b, c]. Duplicates within the passed list itself are kept.
	 */
	private void addImages(List<String> list){
		if(list.size() > 0){
			List<String> tempList = new ArrayList<String>(list);
			if(imagePaths != null){
				tempList.retainAll(imagePaths);
				list.removeAll(tempList);
				imagePaths.addAll(list);
			}else{
				imagePaths = new ArrayList<String>(list);
			}
			DebugLogCat.LogDbg(logTag, "after updating mImgList:" + imagePaths.toString());
		}
	}
	/**
	 * Called with the index bound into each delete button; a negative position is ignored, and the
	 * position must be below the list size.
	 */
	void removeImage(int position){
		if(imagePaths != null && imagePaths.size()>0){
			if(position >= 0){
				imagePaths.remove(position);
				refreshImageViews(imagePaths);
			}			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == pickImageRequestCode && 
		          resultCode == RESULT_OK && data != null) {
		      Uri currImageURI = data.getData();
		      
		      String[] proj={MediaStore.Images.Media.DATA};  
		      Cursor cursor= getContentResolver().query(currImageURI, proj, null, null, null);  
		      cursor.moveToFirst();  
		      cursor.getString(cursor.getColumnIndex(proj[0]));  
		      cursor.close(); 
		}
		
		// Request 10002 is the multi-photo selector started by openPhotoSelector, which returns
		// its choices in the "imgList" extra.
		if(requestCode == 10002 && data != null){
			DebugLogCat.LogDbg("SJQ", "data:" + data.getStringArrayListExtra("imgList").toString());
			
			this.addImages(data.getStringArrayListExtra("imgList"));
			refreshImageViews(imagePaths);
		}
		// Request 12 is the camera capture; the file only exists if a photo was actually taken, so
		// its presence decides whether a path is added.
		if (requestCode == 12){
			if (CommonUtils.isExternalStorageMounted()){
				if (null == imagePaths){
					imagePaths = new ArrayList<String>();
				}
				DebugLogCat.LogDbg("SJQ", "mImgFileName: " + pendingImageFileName);
				File file = new File(storageDirPath + "/uep.data/" + pendingImageFileName);
				if(file.exists()){
					imagePaths.add(storageDirPath + "/uep.data/" + pendingImageFileName);
					DebugLogCat.LogDbg("SJQ", "mImgList:" + imagePaths.toString());
					this.refreshImageViews(imagePaths);
				}else{
					DebugLogCat.LogDbg(logTag, "用户没有选取照片");
				}
			}else{
				DebugLogCat.LogDbg(logTag, "This is not storage card on your device.");
			}
		}
	}
	
	/**
	 * 显示选取的照片
	 * @param imgList
	 */
	public void refreshImageViews(ArrayList<String> imgList){
		
		// A null list hides the container. An empty list removes the old views but leaves the
		// visibility unchanged.
		if(null == imgList){
			imageContainer.setVisibility(View.GONE);
			return;
		}
		int size = imgList.size();
		imageContainer.removeAllViews();
		if (size <= 0){//如果没有选择照片
			return;
		}
		
		imageContainer.setVisibility(View.VISIBLE);
		// Example: 7 images give lineCount 2 and reminder 1, so two full rows of three and a last
		// row of one; index runs from 0 to 6 across them.
		int row = 3;//每行显示的个数
		int lineCount = size / row;
		int reminder = size % row;
		int index = 0;
		for(int j = 0; j < lineCount; j++){
			LinearLayout subLayout = new LinearLayout(this);			
			// Each item gets its position in the list so its delete button can call removeImage
			// with the right index.
			subLayout.addView(createImageItem(imgList.get(index), index++));
			subLayout.addView(createImageItem(imgList.get(index), index++));
			subLayout.addView(createImageItem(imgList.get(index), index++));
			
			imageContainer.addView(subLayout);
		}
		if(reminder > 0){
			LinearLayout subLayout = new LinearLayout(this);
			for(int i = 0; i < reminder; i++){
				subLayout.addView(createImageItem(imgList.get(index), index++));
			}
			imageContainer.addView(subLayout);
		}
		
	}
	
	/**
	 * Builds one 100dp thumbnail with a delete icon in the top right corner. Paths containing
	 * "attachment" are remote keys like those uploadImages produces and load with a size suffix;
	 * other paths are local files read from BitmapCache.
	 */
	private View createImageItem(String path, int index){
		FrameLayout fLLayout = new FrameLayout(this);
		fLLayout.setPadding(0, 10, 10, 0);
		
		ImageView btn = new ImageView(this);
		btn.setImageResource(R.drawable.delete_icon);
		btn.setOnClickListener(new IndexClickListener(this, index));
		
		int width = com.alterel.uep.util.CacheDateUtils.dpToPx(this, 100.0F);
		int height = com.alterel.uep.util.CacheDateUtils.dpToPx(this, 100.0F);
		FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		para.gravity = Gravity.TOP | Gravity.RIGHT;
		btn.setLayoutParams(para);
		
		DelayedImageView view = new DelayedImageView(this);
		view.setBackgroundResource(R.drawable.placeholderimage);
		if(path.contains("attachment")){
			view.setImagePath(path + "@200w_1l_2o");
		}else{
			Bitmap map = BitmapCache.getInstance().getBitmap(path);
			view.setImageBitmap(map);
		}
		
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
		
		fLLayout.addView(view);
		fLLayout.addView(btn);
		
		return fLLayout;
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		// Only the update request is recognised; any other name returns null, which taskComplete
		// ignores.
		if (params[0].equals(Timeline_UpdateTaskPlan.class.getName())) {
			request = new Timeline_UpdateTaskPlan(taskPlan);
		}
		return request;
	}
	
	/**
	 * 用于上传图片，逐个上传，上传后的地址保存在remoteFilePaths中
	 * @param isLastUploadSuccess
	 * @param filePaths
	 * @param remoteFilePaths
	 * @param onUploadListener
	 */
	public void uploadImages(boolean isLastUploadSuccess, List<String> filePaths, List<String> remoteFilePaths, ImagesUploadCallback onUploadListener) {
		//cancel the upload process while last upload failed.
		if(!isLastUploadSuccess || filePaths == null || filePaths.size() == 0){
			// The callback receives the remote paths collected so far. Message 200 is sent in both
			// cases, and 300 follows it only after a failure.
			onUploadListener.onImagesUploaded(isLastUploadSuccess, remoteFilePaths);
			uploadProgressText = "图片全部上传完成";
			this.handler.sendEmptyMessage(200);
			if(!isLastUploadSuccess){
				this.handler.sendEmptyMessage(300);
			}
			return;
		}
		// Takes the head of the caller's list off, so the list is empty once uploading ends.
		String string =  filePaths.get(0);
		filePaths.remove(0);		
		final File file = new File(string);
		// Example: with totalImageCount 3 and two files left after the removal, the text reads
		// file 1 of 3 at 0%.
		uploadProgressText = "共"+ totalImageCount +"正在上传第"+  (totalImageCount - filePaths.size()) +"[0%]";		
		this.handler.sendEmptyMessage(100);
		if (file.exists()){		
			UploadManager fileHelper = UploadManager.getInstance();
			String extensionName = fileHelper.getFileExtension(string);
			// The remote key is "attachment/" plus a random UUID and the original extension. It is
			// added before the upload finishes, so remoteFilePaths keeps the order of the input.
			String remoteFileName = String.format("attachment/%s.%s", UUID.randomUUID().toString(), extensionName);
			remoteFilePaths.add(remoteFileName);
			UploadManager uploadMgr = UploadManager.getInstance();
			// The listener is given the remaining queue and the collected keys so that uploading
			// can continue with the next file.
			uploadMgr.uploadImage(string, remoteFileName, new UploadProgressListener2(this, filePaths, remoteFilePaths, onUploadListener));
		}else{
			// Paths loaded from the saved entry are remote keys with no local file, so this branch
			// keeps them in place and moves on.
			remoteFilePaths.add(string);//本地不存在的文件不上传，直接加入列表
			uploadImages(true, filePaths, remoteFilePaths, onUploadListener);
		}
	}
	
	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		// The progress dialog is dismissed before the null check, so it closes on a failed request
		// as well.
		this.removeProgressDlg();
		if (null == request) {return;}
		if (params[0].equals(Timeline_UpdateTaskPlan.class.getName())) {
			Api_TIMELINE_TaskPlanEntity entity = (Api_TIMELINE_TaskPlanEntity) request.getResponse();
			if(entity != null){
				this.showToast("操作成功");
				// Clearing the shared list on success lets the next edit start without this
				// session's images.
				imagePaths.clear();
				this.finish();
			}else if(!CommonUtils.isEmpty(request.getReturnMessage())){
				this.showToast(request.getReturnMessage());
			} 
		}
	}
	
	final void openPhotoSelector(){
		// The result comes back to onActivityResult under request code 10002.
		Intent intent = new Intent(this, MultiPhotoSelectActivity.class);
		startActivityForResult(intent, 10002);
	}
	
	/**
	 * 弹出更多选项的窗体
	 * @param view
	 */
	public void openPopWindow(View view){							
			// The same array goes to the listener, so it can tell which option was picked.
			String[] imageOptions = {"拍照", "从相册选择"};
			com.alterel.uep.view.PopupMenus.showStringMenu(this, imageOptions, new CaptureOptionListener(this, imageOptions));	
		
	}
}

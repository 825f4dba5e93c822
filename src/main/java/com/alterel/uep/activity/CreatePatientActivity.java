/*
 * Collects a new patient's details, labels, doctor's advice and photos on a form, then sends them
 * as one add-patient-record request. Picker screens (contacts, cancer type, city, labels, camera,
 * multi-photo selection) report back through onActivityResult, which fills the text fields or the
 * static list of image paths and redraws the thumbnail grid. submit checks the name and phone,
 * shows a progress dialog, and either hands the photos to uploadImages or calls getContent
 * directly. taskWorking and taskComplete match on the same class name passed to getContent to
 * build the request and handle its reply. The image lists are static, so they outlive one instance
 * of the screen and are cleared in every onCreate.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_AddPatientRecord;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrAdviceEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SoftKeyboardResizer;
import com.alterel.uep.util.UploadManager;
import com.alterel.uep.view.PopupMenus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CreatePatientActivity extends BaseActivity implements TaskListener {

	public static String TAG = CreatePatientActivity.class.getSimpleName();

	/**
	 * onActivityResult picks its branch by request code alone, so these must stay distinct from
	 * 12, 10002, REQUEST_GALLERY (1) and the two string resource ids used as codes for the cancer
	 * and city pickers.
	 */
	public static int REQUEST_CONTACT = 1001;
	public static int REQUEST_LABEL = 1002;

	EditText nameInput;
	EditText phoneInput;
	EditText ageInput;
	EditText heightInput;
	EditText weightInput;
	EditText adviceInput;
	TextView sexText;
	TextView cancerText;
	TextView cityText;

	ImageView inviteFriendView;
	PopupWindow popWindow; // 选择图片途径的popupWindow
	LinearLayout labelLayout;
	ImageView addImageView;
	/**
	 * Ids returned by the label picker; taskWorking sends them only when the array is non-empty.
	 */
	long[] labelIds;
	/**
	 * Local paths of the chosen photos in display order; null until the first photo arrives.
	 * Thumbnail delete icons carry positions in this list.
	 */
	private static ArrayList<String> imgList;
	/**
	 * Only cleared in onCreate and read in taskWorking within this class; when non-empty, its
	 * entries become the advice entry's image URLs.
	 */
	static List<String> uploadedImageUrls;

	/**
	 * 选取图片
	 */
	static String imgFileName;
	private static int REQUEST_GALLERY = 1;
	/**
	 * Camera photos are looked up as storageRoot + "/uep.data/" + imgFileName, so imgFileName must
	 * be set before the camera result comes back.
	 */
	static final String storageRoot = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	/**
	 * The static image lists are cleared here because otherwise they would still hold paths from
	 * an earlier instance of this screen.
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_create_patient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SoftKeyboardResizer.attach(this);
        }

		if(imgList != null) {
			imgList.clear();
		}
		
		if(uploadedImageUrls != null) {
			uploadedImageUrls.clear();
		}

		// Registers this activity for the TaskListener callbacks it implements below.
		setAsyncListener(this);
		initViews();
	}

	/**
	 * Must run after setContentView, since every view is found by id. The back and complete topbar
	 * buttons get their own listeners, while all form rows share clickListener.
	 */
	public void initViews() {
		setTopbarTitle(R.string.create_patient_info, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new CreatePatientBackListener(this));
		setTopbarRightbtn(0, R.string.complete,
				new CreatePatientSubmitListener(this));
		
		nameInput = (EditText) findViewById(R.id.name);
		phoneInput = (EditText) findViewById(R.id.phone);
		sexText = (TextView) findViewById(R.id.sex_textview);
		findViewById(R.id.sex_view).setOnClickListener(clickListener);
		ageInput = (EditText) findViewById(R.id.age);
		findViewById(R.id.patient_city_ly).setOnClickListener(clickListener);
		cityText = (TextView) findViewById(R.id.city);
		heightInput = (EditText) findViewById(R.id.height);
		weightInput = (EditText) findViewById(R.id.weight);
		cancerText = (TextView) findViewById(R.id.cancer);
		adviceInput = (EditText) findViewById(R.id.doctor_advice);
		
		inviteFriendView = (ImageView) findViewById(R.id.invite_mobile_friend);
		inviteFriendView.setOnClickListener(clickListener);
		findViewById(R.id.patient_mobile_view).setOnClickListener(clickListener);
		findViewById(R.id.patient_cancer_ly).setOnClickListener(clickListener);
		findViewById(R.id.patient_label_ly).setOnClickListener(clickListener);
		
		labelLayout = (LinearLayout) findViewById(R.id.patientLabelView);
		addImageView = (ImageView) findViewById(R.id.iv_add);
		addImageView.setOnClickListener(clickListener);
		
		View popView = getLayoutInflater().inflate(R.layout.popwindow, null);
		GridView gridView = (GridView) popView.findViewById(R.id.gridView);
		gridView.setAdapter(createPopAdapter());
		gridView.setOnItemClickListener(new PhotoSourceItemClickListener(this));
		this.popWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		this.popWindow.setFocusable(true);
		this.popWindow.setBackgroundDrawable(new BitmapDrawable());
		this.popWindow.setAnimationStyle(R.style.animation);
		
	}

	final void openMultiPhotoSelect() {
		Intent intent = new Intent(this, MultiPhotoSelectActivity.class);
		startActivityForResult(intent, 10002);
	}
	
	
	/**
	 * Field initializers run when the activity is constructed, so this listener already exists
	 * when initViews attaches it.
	 */
	View.OnClickListener clickListener = new CreatePatientClickListener(this);

	/**
	 * 提交
	 */
	public void submit() {
		// The name is required. The phone is optional, but if given it must be exactly 11
		// characters and pass isValidPhone; a 10-digit number fails on length alone.
		if (CommonUtils.isEmpty(nameInput.getText().toString())) {
			showToast("请输入患者姓名");
		}  else if (!CommonUtils.isEmpty(phoneInput.getText().toString())
				&& (phoneInput.length() != 11
						|| !CacheDateUtils.isValidPhone(phoneInput.getText()
								.toString()))) {
			showToast("请输入正确的手机号码");
		} else {
			showProgressDlg();
			// imgList is copied because uploadImages consumes its list from the front; the
			// displayed list stays intact and attachments starts empty.
			if (imgList != null && imgList.size() > 0) {
				List<String> filePaths = new ArrayList<String>();
				filePaths.addAll(imgList);

				uploadImages(true, filePaths, new ArrayList<String>(),
						new PatientRecordSaveCallback(this));
			} else {
				// With no photos, the record request starts at once.
				getContent(Doctor_AddPatientRecord.class.getName());
			}
		}

	}

	/**
	 * 获取选中的联系人的会话信息
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A picked contact fills the name only when it is still empty, but it always overwrites
		// the phone.
		if (requestCode == REQUEST_CONTACT) {
			if (data != null) {
				if (CommonUtils.isEmpty(nameInput.getText().toString())) {
					nameInput.setText(data.getStringExtra("user"));
				}
				phoneInput.setText(data.getStringExtra("phone"));
			}
		} else if (requestCode == R.string.choosecancer) {
			if (data != null) {
				String value = data.getStringExtra("value");
				cancerText.setText(value);
			}
		} else if (requestCode == R.string.choosecity) {
			if (data != null) {
				String value = data.getStringExtra("value");
				cityText.setText(value);
			}
		} else if (requestCode == REQUEST_LABEL) {
			if (data != null) {
				// The ids and labels come back as parallel extras; showLabels replaces any labels
				// already shown.
				labelIds = data.getLongArrayExtra("ids");
				showLabels(data.getStringArrayExtra("labels"));
			}
		} else if(requestCode == 12) { // 用户“打开相机”
			if (CommonUtils.isExternalStorageMounted()) {
				if(imgList == null){
					imgList = new ArrayList<String>();
				}
				DebugLogCat.LogDbg("SJQ", "mImgFileName: " + imgFileName);
				File file = new File(storageRoot + "/uep.data/" + imgFileName);
				if (file.exists()) {
					imgList.add(storageRoot + "/uep.data/" + imgFileName);
					DebugLogCat.LogDbg("SJQ", "mImgList:" + imgList.toString());
					showImages((LinearLayout)findViewById(R.id.ll_img), imgList);
				} else {
					DebugLogCat.LogDbg(TAG, "用户没有选取照片");
				}
			} else {
				DebugLogCat.LogDbg("SJQ", "This is not storage card on your device.");
			}
		}else if (requestCode == 10002) {
			if (data != null) {
				ArrayList<String> imgs = data.getStringArrayListExtra("imgList");
				// addImages merges the selection without duplicates before the grid is redrawn
				// from imgList.
				addImages(imgs);
				showImages((LinearLayout)findViewById(R.id.ll_img), imgList);
			}
		} else if (requestCode == REQUEST_GALLERY) { // 用户“从相册选择”
			// Resolves the picked content Uri to a file path by reading the MediaStore DATA column
			// from the first cursor row.
			if (data != null && resultCode == RESULT_OK) {
				Uri imgUri = data.getData();
				// 获取图片路径的UP query字段
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// 从图片库查询此图片
				Cursor cursor = this.getContentResolver().query(imgUri,
						filePathColumn, null, null, null);
				// 获取游标第一行
				cursor.moveToFirst();

				// 获取 filePathColumn[0] 方位内存的位置
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				// 后去图片地址
				String picturePath = cursor.getString(columnIndex);
				cursor.close();
				
			}
		}
	}

	/**
	 * 上传文件
	 * 
	 * @param filePaths
	 * @param callback
	 */
	public void uploadImages(final boolean success,
			final List<String> filePaths, final List<String> attachments,
			final PatientTagsCallback callback) {
		// Each call takes one path, so the recursion ends here: callback.onTagsSelected runs with
		// the accumulated attachments once the list is empty, or at once if success is false.
		if (!success || filePaths == null || filePaths.size() == 0) {
			callback.onTagsSelected(success, attachments);
			return;
		}
		// The list is consumed from the front with remove(0), so the caller must pass a mutable
		// list it does not need afterwards.
		String filepath = filePaths.get(0);
		filePaths.remove(0);

		File file = new File(filepath);
		if (file.exists()) {
			// 取出文件后缀
			UploadManager helper = UploadManager.getInstance();
			String ext = helper.getFileExtension(filepath);
			// Each existing file gets a unique key made of "attachment/", a random UUID and the
			// file's extension. The key is added to attachments before the upload starts, keeping
			// attachments in input order.
			String key = String.format("attachment/%s.%s",
					UUID.randomUUID().toString(), ext);
			attachments.add(key);
			UploadManager uploadManager = UploadManager.getInstance();
			// The remaining paths, the attachments and the final callback go to
			// PatientAddCallback, which receives the result of this upload.
			uploadManager.uploadImage(filepath, key,
					new PatientAddCallback(this, filePaths, attachments, callback));
		} else {
			// A missing file is recorded by its path unchanged and the next path is handled at
			// once, without any upload.
			attachments.add(filepath);
			uploadImages(true, filePaths, attachments, callback);
		}
	}

	/**
	 * 图像显示
	 * 
	 * @param file
	 * @param i
	 */
	private View createImageItem(String file, int i) {
		
		// Builds a 100dp square, center-cropped thumbnail with a delete icon pinned at the top
		// right. The icon removes position i from imgList.
		FrameLayout frameLayout = new FrameLayout(this);
		frameLayout.setPadding(0, 10, 10, 0);
		
		ImageView delView = new ImageView(this);
		delView.setImageResource(R.drawable.delete_icon);
		delView.setOnClickListener(new PhotoRemoveClickListener(this, i));
		int w = CacheDateUtils.dpToPx(this, 100);
		int h = CacheDateUtils.dpToPx(this, 100);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.RIGHT | Gravity.TOP;
		delView.setLayoutParams(lp);
		

		DelayedImageView dImage = new DelayedImageView(this);
		// Paths containing "attachment" are treated as uploaded keys and loaded with a fixed size
		// suffix; all others are local files decoded through BitmapCache.
		if (file.contains("attachment")) {
			dImage.setImagePath(file + "@200w_1l_2o");
		} else {
			dImage.setImageBitmap(BitmapCache.getInstance().getBitmap(file));
		}
		dImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		dImage.setLayoutParams(new FrameLayout.LayoutParams(w, h));

		frameLayout.addView(dImage);
		frameLayout.addView(delView);
		return frameLayout;
	}
	
	/**
	 * Lays the images out in rows of three. For example, 7 images give 7/3 = 2 full rows (indexes
	 * 0 to 5) and 7%3 = 1 leftover row holding index 6. i runs across all rows so that each delete
	 * icon gets its true list position.
	 */
	public void showImages(LinearLayout imgll, ArrayList<String> imgs) {
		int numColumns = 3;
		if (imgs == null) {
			imgll.setVisibility(View.GONE);
			return;
		} else {
			int size = imgs.size();
			int i = 0;
			imgll.removeAllViews();
			// An empty list removes all thumbnails but leaves the container's visibility as it
			// was; only null hides it.
			if (size > 0) {
				imgll.setVisibility(View.VISIBLE);
				int column = size / numColumns;
				int left = size % numColumns;
				for (int j = 0; j < column; j++) {
					LinearLayout ll = new LinearLayout(this);
					ll.addView(createImageItem(imgs.get(i), i));
					i++;
					ll.addView(createImageItem(imgs.get(i), i));
					i++;
					ll.addView(createImageItem(imgs.get(i), i));
					i++;
					imgll.addView(ll);
				}

				if (left > 0) {
					LinearLayout ll = new LinearLayout(this);
					for (int j = 0; j < left; j++) {
						ll.addView(createImageItem(imgs.get(i), i));
						i++;
					}
					imgll.addView(ll);
				}
			}
		}
	}

	/**
	 * 添加图片
	 * @param imgArray
	 */
	private void addImages(ArrayList<String> imgArray) {
		// Only paths not already shown are appended. For example, with imgList [a, b] and imgArray
		// [b, c], the overlap is [b], imgArray becomes [c] and imgList becomes [a, b, c]. The
		// caller's imgArray is modified in place.
		if (imgArray.size() > 0) {
			ArrayList<String> repliation = new ArrayList<String>(imgArray);
			if (imgList != null) {
				repliation.retainAll(imgList);
				imgArray.removeAll(repliation);
				imgList.addAll(imgArray);
			} else {
				imgList = new ArrayList<String>(imgArray);
			}
		}
	}

	/**
	 * 去掉图片
	 * 
	 * @param position
	 */
	void removeImage(int position) {
		// Removing a photo redraws the whole grid, which renumbers the remaining delete icons so
		// their positions match the list again.
		if (imgList != null && imgList.size() > 0) {
			if (position >= 0) {
				imgList.remove(position);
				showImages((LinearLayout) findViewById(R.id.ll_img), imgList);
			}
		}
	}
	

	/**
	 * 标签显示
	 * 
	 * @param labels
	 */
	public void showLabels(String[] labels) {
		// Old label buttons are removed first; a null array just leaves the area empty. Each label
		// is a 25dp-high button with a 10dp right margin.
		labelLayout.removeAllViews();
		if (labels != null) {
			for (String string : labels) {
				Button labelButton = new Button(this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, CacheDateUtils.dpToPx(this, 25));
				layoutParams.setMargins(0, 0, CacheDateUtils.dpToPx(this, 10), 0);
				labelButton.setLayoutParams(layoutParams);
				labelButton.setText(string);
				labelButton.setBackgroundResource(R.drawable.button_border_label);
				labelButton.setTextColor(getResources().getColor(R.color.white));
				labelButton.setTextSize(12);
				labelLayout.addView(labelButton);
			}
		}
	
	}

	/**
	 * 显示选择图片途径popupWindow
	 * 
	 * @param parent
	 */
	public void openPopWindow(View parent) {
		String[] menus = { "拍照", "从相册选择" };
		// The same menus array goes to PhotoPickerCallback, so the chosen item can be matched
		// against these two choices.
		PopupMenus.showStringMenu(this, menus, new PhotoPickerCallback(this, menus));
		
	}

	/**
	 * 设置弹出框的条目
	 * 
	 * @return
	 */
	private ListAdapter createPopAdapter() {
		// popIcons and popNames are parallel arrays. The loop runs over popIcons' length, so
		// popNames must have at least as many entries. The "image" and "name" keys bind to
		// imageView and textView in grid_item.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < popIcons.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", popIcons[i]);
			map.put("name", popNames[i]);
			list.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(
				CreatePatientActivity.this, list, R.layout.grid_item, new String[] {
						"image", "name" }, new int[] { R.id.imageView,
						R.id.textView });
		return adapter;
	}

	/**
	 * Initialized at construction, so these arrays are ready before onCreate calls initViews and
	 * createPopAdapter.
	 */
	private int[] popIcons = { R.drawable.chat_add_photo,
			R.drawable.chat_add_picture, R.drawable.home_close };
	private String[] popNames = { "拍照", "相册选择", "取消" };

	/**
	 * 调用后台服务接口
	 */
	@Override
	public BaseRequest taskWorking(String... params) {

		// Any task name other than Doctor_AddPatientRecord returns a null request.
		BaseRequest request = null;

		if (params[0].equals(Doctor_AddPatientRecord.class.getName())) {
			Api_DOCTOR_PatientEntity patientEntity = new Api_DOCTOR_PatientEntity();
			patientEntity.name = nameInput.getText().toString();
			patientEntity.phoneNumber = phoneInput.getText().toString();
			// Empty age, height and weight fields are left unset on the entity instead of being
			// converted.
			if (!CommonUtils.isEmpty(ageInput.getText().toString())) {
				patientEntity.age = CommonUtils.toInt(ageInput.getText().toString(), 0);
			}

			// Only the exact text "男" maps to 0; anything else, including an unset sex, maps to 1.
			if ("男".equals(sexText.getText().toString())) {
				patientEntity.sex = 0;
			} else {
				patientEntity.sex = 1;
			}

			if (!CommonUtils.isEmpty(cityText.getText().toString())) {
				patientEntity.city = cityText.getText().toString();
			}
			if (!CommonUtils.isEmpty(heightInput.getText().toString())) {
				patientEntity.height = CommonUtils.toInt(heightInput.getText()
						.toString(), 0);
			}
			if (!CommonUtils.isEmpty(weightInput.getText().toString())) {
				patientEntity.weight = CommonUtils.toInt(weightInput.getText()
						.toString(), 0);
			}
			if (!CommonUtils.isEmpty(cancerText.getText().toString())) {
				patientEntity.cancer = cancerText.getText().toString();
			}
			if(labelIds != null && labelIds.length > 0) {
				patientEntity.labelId = labelIds;
			}
			
			// The list always starts with one advice entry. If neither its advice text nor its
			// image URLs have been set afterwards, the whole list is sent as null.
			List<Api_DOCTOR_DrAdviceEntity> drAdviceList = new ArrayList<Api_DOCTOR_DrAdviceEntity>();
			Api_DOCTOR_DrAdviceEntity drAdviceEntity = new Api_DOCTOR_DrAdviceEntity();
			drAdviceList.add(drAdviceEntity);
			if (!CommonUtils.isEmpty(adviceInput.getText().toString())) {
				drAdviceEntity.advice = adviceInput.getText().toString();
			}
			if(uploadedImageUrls!=null && uploadedImageUrls.size()>0){
				drAdviceEntity.imageUrl = uploadedImageUrls;
			}
			if(drAdviceEntity.imageUrl == null && drAdviceEntity.advice == null) {
				drAdviceList = null;
			}
			request = new Doctor_AddPatientRecord(patientEntity, drAdviceList);

		}

		return request;
	}

	/**
	 * 后台服务接口返回数据
	 */
	@Override
	public void taskComplete(BaseRequest request, String... params) {
		// The progress dialog is removed whatever the outcome. A null request does nothing more.
		removeProgressDlg();
		if (request != null) {

			if (params[0].equals(Doctor_AddPatientRecord.class.getName())) {
				Api_BoolResp resp = (Api_BoolResp) request.getResponse();
				// Any non-null response counts as success: PatientActivity is flagged to reload
				// and this screen closes. Otherwise the server's message is shown, or a generic
				// failure toast when there is none.
				if (resp != null) {
					showToast("患者档案添加成功");
					PatientActivity.reloadPending = true;
					finish();
				} else {
					if (request.getReturnMessage() != null) {
						showToast(request.getReturnMessage());
					} else {
						showToast("患者档案添加失败");
					}
				}
			}
		}
	}

}

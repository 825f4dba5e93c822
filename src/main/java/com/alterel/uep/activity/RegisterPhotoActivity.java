/*
 * Runs the registration step where the doctor adds a credential photo and sees an invite-code
 * description. onCreate wires the preview, photo and next-button listeners, then loadDoctorInfo
 * runs InviteCodeFetchTask on a Bolts background executor and passes its result to
 * InviteCodeResultCallback on the UI thread. When a picked image comes back, onActivityResult
 * copies it into the image cache directory under a random attachment name kept in credentialsPath.
 * taskWorking later puts that path into the update request and clears it, and taskComplete opens
 * RegisterOKActivity when the update returns true.
 */
package com.alterel.uep.activity;

import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.PopupMenus;

import java.io.File;
import java.util.UUID;

public class RegisterPhotoActivity extends BaseActivity implements TaskListener{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registerphoto);
		setTopbarTitle(R.string.registerphoto, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new RegisterPhotoFinishClickListener(this));
		setTopbarRightbtn(0, R.string.jump, new RegisterPhotoAlertClickListener(this));
		handler = new Handler();		

		showBtn1 = (ImageView) findViewById(R.id.show_btn1);
		showBtn1.setOnClickListener(photoClickListener);
		showBtn2 = (ImageView) findViewById(R.id.show_btn2);
		showBtn2.setOnClickListener(photoClickListener);
		showImage = (ImageView) findViewById(R.id.show_image);
		showImage.setOnClickListener(photoClickListener);
		showBtn1Image = (ImageView) findViewById(R.id.show_btn1_image);
		showBtn1Image.setOnClickListener(photoClickListener);
		showBtn2Image = (ImageView) findViewById(R.id.show_btn2_image);
		showBtn2Image.setOnClickListener(photoClickListener);	

		photoView = (ImageView) findViewById(R.id.photo_v);
		photoView.setOnClickListener(new RegisterPhotoSubmitClickListener(this));

		inviteCodeDesc = (TextView) findViewById(R.id.invite_code_desc);
		Button nextButton = (Button) findViewById(R.id.nextbtn);		
		nextButton.setOnClickListener(new RegisterPhotoUploadClickListener(this));	

		setAsyncListener(this);

		loadDoctorInfo();	
	}
	
	public void loadDoctorInfo() {
		// The fetch runs off the UI thread, and continueWith with UI_THREAD_EXECUTOR makes the
		// callback run on the main thread, where views may be touched.
		Task
		.call(new InviteCodeFetchTask(this),
				Task.BACKGROUND_EXECUTOR)
				.continueWith(new InviteCodeResultCallback(this),
						Task.UI_THREAD_EXECUTOR); 		
	}

	final void showPhotoChooser(){
		// PhotoSourceChoiceListener receives the same array, so it sees the options in this order.
		String [] items = { "拍照", "从相册选择" };
		PopupMenus.showStringMenu(this, items, new PhotoSourceChoiceListener(this,items) );
	}

	@Override
	public BaseRequest taskWorking(String[] args) {
		BaseRequest baseRequest = null;
		if (args[0].equals(Doctor_UpdateDoctorInfo.class.getName())) {
			MainApplication mainApplication = MainApplication.getInstance();
			Api_DOCTOR_DoctorInfoEntity entity = mainApplication.buildDoctorInfoEntity();
			// credentialsPath is used once: it is cleared after being copied, so a later update
			// with no new photo sends a null credentialsUrl.
			entity.credentialsUrl=credentialsPath;
			credentialsPath = null;
			baseRequest = new Doctor_UpdateDoctorInfo(entity);
		}
		return baseRequest;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] args) {
		removeProgressDlg();
		if (request == null) {
			return;
		}
		if (args[0].equals(Doctor_UpdateDoctorInfo.class.getName())  ){
			Api_BoolResp resp = (Api_BoolResp)  request.getResponse();
			if ( resp != null && resp.value ) {						
				startActivity(new Intent(this, RegisterOKActivity.class));
			} else {
				showToast(R.string.submitfail);
			} 
		}
	}

	/**
	 * Selects the onActivityResult branch; only MODE_PHOTO is handled there, so any other value
	 * ignores the result.
	 */
	int photoSource;
	private final int MODE_NONE = 0;	
	private final int MODE_PHOTO =2;
	private final int MODE_ALBUM =3;
	Handler handler;
	/**
	 * Relative name of the form attachment/<uuid>.jpg; the local copy is named from
	 * FileNameUtil.getFileName of it.
	 */
	String credentialsPath;
	private ImageView photoView;
	private ImageView showBtn1;
	private ImageView showBtn2;
	ImageView showImage;
	private ImageView showBtn1Image; 
	private ImageView showBtn2Image;
	TextView inviteCodeDesc;

	@Override
	public void onActivityResult(int request, int result, Intent data) {
		if ( result == RESULT_OK ) {
			if ( photoSource == MODE_PHOTO ) { 				
				// Request code 0 resolves the returned image to a file and copies it; other codes
				// skip the copy and redisplay the file for the current credentialsPath.
				if (request == 0){
					String[] projection = { MediaStore.Images.Media.DATA }; 
					Uri uri = data.getData(); 
					String mPath = "";
					// Content URIs are looked up through the MediaStore DATA column; an empty
					// cursor or a missing column leaves mPath empty.
					if("content".equalsIgnoreCase(uri.getScheme())){
						CursorLoader loader = new CursorLoader(this, uri, projection, null, null, null); 
						Cursor cursor = loader.loadInBackground(); 
						if(cursor != null){
							try {
								int column = cursor.getColumnIndex(projection[0]);
								if (cursor.moveToFirst() && column >= 0) {
									mPath = cursor.getString(column);
								}
							} finally {
								cursor.close();
							}
						}
					}else if("file".equalsIgnoreCase(uri.getScheme())){
						//从文件中选择图片
						mPath = uri.getPath(); 						
					}
					// With no readable path the method returns before credentialsPath or the
					// preview change, so the earlier photo stays in place.
					if (CommonUtils.isEmpty(mPath)) {
						removeProgressDlg();
						return;
					}							
					// A fresh UUID for each pick keeps copies from overwriting each other, and the
					// copy is passed true as its last argument.
					credentialsPath = "attachment/" + UUID.randomUUID().toString() + ".jpg";
					String dstFile = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(credentialsPath);
					CommonUtils.copyFile(new File(mPath), new File(dstFile), true);
				}
				// The file is decoded with 400 by 400 bounds through BitmapCache, and then the
				// view is stretched to fill its parent.
				String dstFile = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(credentialsPath);
				photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				photoView.setImageBitmap( BitmapCache.getInstance().decodeSampledBitmap(dstFile, 400, 400) );
				photoView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));				
			}
		}	
	}


	/**
	 * One shared listener for all five preview views; as a field initializer it exists before
	 * onCreate attaches it.
	 */
	View.OnClickListener photoClickListener = new PhotoPreviewClickListener(this);

}

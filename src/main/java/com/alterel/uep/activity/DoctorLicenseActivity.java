/*
 * Lets the doctor pick a photo of an ID card or a license, preview it, upload it and then record
 * the uploaded key on the doctor profile. The "type" extra ("IDCARD" or "LICENSE") decides the
 * title, the default image, which status field is checked and which profile field receives the
 * key. A pick in onActivityResult sets imagePath and a fresh uploadPath. The submit button calls
 * uploadImage, whose LicenseUploadListener leads to the Doctor_UpdateDoctorInfo request that
 * taskWorking builds and taskComplete handles. uploadPath is static, so every instance of this
 * activity shares it.
 */
package com.alterel.uep.activity;

import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.UploadManager;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

public class DoctorLicenseActivity extends BaseActivity implements TaskListener {

	private TextView titleView;
	private View idCardTitleView;
	private View licenseTitleView;
	private TextView fileContentView;
	private TextView descView;
	private View descLayout;
	private LinearLayout imageLayout;
	DelayedImageView licenseImage;
	private TextView statusTip;
	private ImageView showBtn1;
	private ImageView showBtn2;
	ImageView showImage;
	private ImageView showBtn1Image;
	private ImageView showBtn2Image;

	/**
	 * Passed to both pageStart in onResume and pageEnd in onPause, so the two analytics calls
	 * always pair on the same page name.
	 */
	private final String pageName = "license_verify";
	public String className = DoctorLicenseActivity.class.getName();
	/**
	 * Request code for the gallery pick; onActivityResult reads a picked image only under this
	 * code.
	 */
	private final int pickImageRequestCode = 0;
	/**
	 * Under this request code onActivityResult only resets showImage to the diploma top picture.
	 */
	private final int refreshRequestCode = 2;

	/**
	 * Storage key of the current upload, set after each pick that leaves imagePath non-empty and
	 * cleared only when the profile update succeeds.
	 */
	static String uploadPath;

	/**
	 * Local path of the picked image; it stays "" until a pick resolves a path, and the submit
	 * button refuses to upload while it is empty.
	 */
	String imagePath = "";
	/**
	 * Read from the intent in initViews; any other value, including null, matches no branch, so no
	 * title is set and the update request carries neither URL field.
	 */
	String type = "";
	private Button applyStatusButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_license);

		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
		type = getIntent().getStringExtra("type");
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		setTopbarRightbtn(0, R.string.submit, new OnClickListener() {
			public void onClick(View v) {
				// Submit only checks that a path was chosen; uploadImage then checks that the file
				// still exists on disk.
				if (CommonUtils.isEmpty(imagePath)) {
					showToast("请选择证件照片");
				} else {
					uploadImage(imagePath);
				}

			}
		});

		titleView = (TextView) findViewById(R.id.license_title);
		applyStatusButton = (Button) findViewById(R.id.apply_status);
		idCardTitleView = findViewById(R.id.idcard_title_view);
		licenseTitleView = findViewById(R.id.license_title_view);
		fileContentView = (TextView) findViewById(R.id.license_file_content);
		descView = (TextView) findViewById(R.id.license_desc);
		descLayout = findViewById(R.id.license_desc_ly);
		descLayout.setOnClickListener(clickListener);
		imageLayout = (LinearLayout) findViewById(R.id.license_image_ly);
		licenseImage = (DelayedImageView) findViewById(R.id.license_image);
		licenseImage.setOnClickListener(clickListener);
		statusTip = (TextView) findViewById(R.id.status_tip);
		showBtn1 = (ImageView) findViewById(R.id.show_btn1);
		showBtn1.setOnClickListener(clickListener);
		showBtn2 = (ImageView) findViewById(R.id.show_btn2);
		showBtn2.setOnClickListener(clickListener);
		showImage = (ImageView) findViewById(R.id.show_image);
		showImage.setOnClickListener(clickListener);
		showBtn1Image = (ImageView) findViewById(R.id.show_btn1_image);
		showBtn1Image.setOnClickListener(clickListener);
		showBtn2Image = (ImageView) findViewById(R.id.show_btn2_image);
		showBtn2Image.setOnClickListener(clickListener);
		// For ID cards the default placeholder is sized to fill its parent; for licenses the
		// layout's own image and size are kept.
		if ("IDCARD".equals(type)) {
			setTopbarTitle(R.string.doctor_upload_idcard, null);
			titleView.setText("注意\n1.请上传您的身份证正面照片\n2.保证图片可清晰识别编号信息");
			idCardTitleView.setVisibility(View.VISIBLE);
			licenseImage.setImageResource(R.drawable.idcard_default);
			licenseImage.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		} else if ("LICENSE".equals(type)) {
			setTopbarTitle(R.string.doctor_license, null);
		}
		// Applies the stored review state at once, so a document already under review cannot be
		// picked again.
		refreshStatus();
	}

	public void refreshStatus() {
		// The cached doctor entity may be absent; then only an error toast is shown and the
		// picture stays tappable.
		if (MainApplication.getInstance().getDoctorEntity() == null) {
			showToast(R.string.connect_server_error);
		} else {
			if ("IDCARD".equals(type)) {
				// Each type has its own status field: idCardStatus for ID cards, status for
				// licenses. A value of 1 shows the waiting tip and disables the picture, so no new
				// pick can start.
				if (MainApplication.getInstance().getDoctorEntity().idCardStatus == 1) {
					statusTip.setText("证件审核中，请耐心等待，请勿重复提交");
					licenseImage.setEnabled(false);
				}
			} else if ("LICENSE".equals(type)) {
				if (MainApplication.getInstance().getDoctorEntity().status == 1) {
					statusTip.setText("证件审核中，请耐心等待，请勿重复提交");
					licenseImage.setEnabled(false);
				}
			}
			// Unlike the checks above, this one ignores type: a 3 in either status field shows the
			// apply-status button on both kinds of screen.
			if (MainApplication.getInstance().getDoctorEntity().idCardStatus == 3
					|| MainApplication.getInstance().getDoctorEntity().status == 3) {
				applyStatusButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The four sample buttons share the single showImage: if it is already visible, any of them
	 * hides it instead of switching pictures. Example: tap show_btn1 to see the ID card top
	 * sample, tap show_btn2 and it closes, tap show_btn2 again to see the bottom sample.
	 */
	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.license_image:
				// Opens the system gallery; the chosen image comes back to onActivityResult under
				// pickImageRequestCode.
				Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(intent, pickImageRequestCode);
				break;
			case R.id.license_desc_ly:
				if (descView.getVisibility() == View.VISIBLE) {
					descView.setVisibility(View.GONE);
				} else {
					descView.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.show_btn1:
				if (showImage.getVisibility() == View.VISIBLE) {
					showImage.setVisibility(View.GONE);
				} else {
					showImage.setVisibility(View.VISIBLE);
					showImage.setImageResource(R.drawable.idcard_situation_top);
				}
				break;
			case R.id.show_btn2:
				if (showImage.getVisibility() == View.VISIBLE) {
					showImage.setVisibility(View.GONE);
				} else {
					showImage.setVisibility(View.VISIBLE);
					showImage.setImageResource(R.drawable.idcard_situation_bottom);
				}
				break;
			case R.id.show_btn1_image:
				if (showImage.getVisibility() == View.VISIBLE) {
					showImage.setVisibility(View.GONE);
				} else {
					showImage.setVisibility(View.VISIBLE);
					showImage.setImageResource(R.drawable.diploma_situation_top);
				}
				break;
			case R.id.show_btn2_image:
				if (showImage.getVisibility() == View.VISIBLE) {
					showImage.setVisibility(View.GONE);
				} else {
					showImage.setVisibility(View.VISIBLE);
					showImage.setImageResource(R.drawable.diploma_situation_bottom);
				}
				break;
			// Tapping the enlarged sample itself only closes it.
			case R.id.show_image:
				if (showImage.getVisibility() == View.VISIBLE) {
					showImage.setVisibility(View.GONE);
				}
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks are ignored, leaving imagePath and uploadPath as they were.
		if (resultCode == RESULT_OK) {
			if (requestCode == pickImageRequestCode) {
				String[] proj = { MediaStore.Images.Media.DATA };
				Uri uri = data.getData();
				// Content URIs are resolved to a file path through the MediaStore DATA column,
				// file URIs carry the path directly, and any other scheme leaves imagePath
				// unchanged.
				if ("content".equalsIgnoreCase(uri.getScheme())) {
					CursorLoader loader = new CursorLoader(this, uri, proj, null, null, null);
					// loadInBackground is called directly here, so the query runs synchronously on
					// the calling thread.
					Cursor cursor = loader.loadInBackground();
					if (cursor != null) {
						// An empty cursor, or one without the column, leaves imagePath unchanged.
						int column = cursor.getColumnIndex(proj[0]);
						if (cursor.moveToFirst() && column >= 0)
							imagePath = cursor.getString(column);
						cursor.close();
					}
				} else if ("file".equalsIgnoreCase(uri.getScheme())) {
					imagePath = uri.getPath();
				}
				// imagePath keeps an earlier pick when this one resolves nothing, so the else
				// branch then redisplays the previous image under a new key.
				if (CommonUtils.isEmpty(imagePath)) {
					removeProgressDlg();
				} else {
					// Each accepted pick gets a new random key of the form credential/<UUID>.jpg,
					// so a re-pick never reuses the previous key.
					uploadPath = "credential/" + UUID.randomUUID().toString() + ".jpg";
					licenseImage.setScaleType(ScaleType.FIT_CENTER);
					// The preview uses a bitmap decoded with 400 by 400 sampling targets instead
					// of the full-size photo.
					licenseImage.setImageBitmap(BitmapCache.getInstance().decodeSampledBitmap(imagePath, 400, 400));
					licenseImage.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				}
			} else if (requestCode == refreshRequestCode) {
				runOnUiThread(new Runnable() {
					public void run() {
						showImage.setImageResource(R.drawable.diploma_situation_top);
					}
				});
			}
		}
	}

	/**
	 * Uploads the file to uploadPath; LicenseUploadListener then sends the profile update, or
	 * reports a failed upload.
	 */
	public void uploadImage(String path) {
		// Checked again here because the file may have been removed after it was picked.
		if (!new File(path).exists()) {
			showToast("请先选择照片");
			return;
		}

		showProgressDlg(R.string.uploading);
		// The remote name is the uploadPath chosen when the image was picked, not anything derived
		// from the local path.
		UploadManager.getInstance().uploadImage(path, uploadPath, new LicenseUploadListener(this));
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest task = null;
		// Only the profile update is built here; any other name yields null.
		if (params[0].equals(Doctor_UpdateDoctorInfo.class.getName())) {
			// The entity carries only the field for the current type, and its value is the
			// uploaded storage key.
			Api_DOCTOR_DoctorInfoEntity saveEntity = new Api_DOCTOR_DoctorInfoEntity();
			if ("IDCARD".equals(type)) {
				saveEntity.idCardImgUrl = uploadPath;
			} else if ("LICENSE".equals(type)) {
				saveEntity.credentialsUrl = uploadPath;
			}

			task = new Doctor_UpdateDoctorInfo(saveEntity);
		}
		return task;
	}

	@Override
	public void taskComplete(final BaseRequest request, String[] params) {
		// The dialog is closed first so it disappears on every outcome, including a null request.
		removeProgressDlg();

		if (request == null) {
			return;
		}

		if (params[0].equals(Doctor_UpdateDoctorInfo.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			// A null response means the call failed; a non-empty server message is preferred over
			// the generic failure toast.
			if (resp == null) {
				if (!CommonUtils.isEmpty(request.getReturnMessage())) {
					showToast(request.getReturnMessage());
				} else {
					showToast("证件上传失败，请重试");
				}
			} else {
				if (resp.value) {
					// Cleared only once the update is accepted, so a retry after a failure sends the
					// same key.
					uploadPath = "";
					showToast("证件上传成功");
					onVerifySuccess();
				} else {
					showToast("证件上传失败，请重试");
				}
			}
		}
	}

	public void onVerifySuccess() {
		// Fetches the doctor entity on a background thread, then updates the status views on the
		// UI thread, repeating refreshStatus's per-type check without the apply-button step.
		Task.call(new Callable<Api_DOCTOR_DoctorEntity>() {
			@Override
			public Api_DOCTOR_DoctorEntity call() {
				return MainApplication.getInstance().getDoctorEntity();
			}
		}, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Api_DOCTOR_DoctorEntity, Void>() {
			@Override
			public Void then(Task<Api_DOCTOR_DoctorEntity> task) {

				// Reads the singleton again rather than the task's result; both come
				// from the same getter.
				if (MainApplication.getInstance().getDoctorEntity() == null) {
					DoctorLicenseActivity.this.showToast(R.string.connect_server_error);
				} else {
					if ("IDCARD".equals(type)) {
						if (MainApplication.getInstance().getDoctorEntity().idCardStatus == 1) {
							statusTip.setText("证件审核中，请耐心等待，请勿重复提交");
							licenseImage.setEnabled(false);
						}
					} else if ("LICENSE".equals(type)) {
						if (MainApplication.getInstance().getDoctorEntity().status == 1) {
							statusTip.setText("证件审核中，请耐心等待，请勿重复提交");
							licenseImage.setEnabled(false);
						}
					}
				}
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	}
}

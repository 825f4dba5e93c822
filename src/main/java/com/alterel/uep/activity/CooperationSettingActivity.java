/*
 * Edits a cooperation group's name and avatar and saves them with Friend_UpdateFriendGroup. An
 * avatar choice comes back through onActivityResult. In pickMode 1, a gallery pick is copied into
 * the image cache directory and cropped, a requestTakePhoto result goes straight to crop, and the
 * crop result is shown. In pickMode 2, a gallery pick is copied and shown without cropping. The
 * cache file name and the upload key both derive from avatarPath, so crop, preview and
 * uploadAvatar all act on the value set when the pick was copied. Saving sends groupId, the edited
 * name, and groupHead when it is not empty.
 */
package com.alterel.uep.activity;

import android.content.ContentResolver;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_UpdateFriendGroup;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupEntityResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_UpdateFriendGroupReq;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.UploadManager;

import java.io.File;
import java.util.UUID;

public class CooperationSettingActivity extends BaseActivity implements TaskListener {
	private RoundImageView headImage;
	private EditText groupNameEdit;
	private long groupId;
	/**
	 * Image address from the intent. It is loaded into the head view and sent back on save only
	 * when non-empty.
	 */
	String groupHead;
	/**
	 * Selects the onActivityResult branch: 1 sends picked images through crop, while 2 uses them
	 * uncropped.
	 */
	int pickMode;
	private final int requestPickPhoto = 0;
	private final int requestTakePhoto = 2;
	private final int requestCrop = 3;
	/**
	 * Static, so the chosen upload key survives re-creation of this screen and is shared by crop,
	 * preview and upload; a fresh start clears it.
	 */
	static String avatarPath;
	/**
	 * Set to the cached file that is shown as the preview after a crop or a pickMode 2 pick.
	 */
	String croppedPath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperation_setting);
		if (savedInstanceState == null) {
			avatarPath = null;
		}
		setAsyncListener(this);
		initView();

	}

	public void initView() {
		setTopbarTitle(R.string.title_cooperation_setting, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CooperationSettingCloseListener(this));
		setTopbarRightbtn(0, R.string.save, new CooperationSettingUpdateListener(this));

		groupId = getIntent().getLongExtra("groupId", 0);
		String groupName = getIntent().getStringExtra("groupName");
		groupHead = getIntent().getStringExtra("groupHead");
		headImage = (RoundImageView) findViewById(R.id.head);
		if (!CommonUtils.isEmpty(groupHead)) {
			headImage.loadImage(groupHead + "@200w_1l_2o");
		}
		groupNameEdit = (EditText) findViewById(R.id.group_name);
		groupNameEdit.setText(groupName);

		findViewById(R.id.doctor_info_ly).setOnClickListener(new CooperationSettingAvatarListener(this));

	}

	/**
	 * Only checks that the local file exists. The server key passed along is the current
	 * avatarPath, and the outcome goes to CooperationSettingUploadCallback.
	 */
	public void uploadAvatar(String inPath) {
		File inFile = new File(inPath);
		String reMsg = "";
		if (!inFile.exists()) {
			reMsg = "请先选择照片";
		}

		if (!CommonUtils.isEmpty(reMsg)) {
			showToast(reMsg);
		} else {
			showProgressDlg(R.string.uploading);
			UploadManager.getInstance().uploadImage(inPath, avatarPath, new CooperationSettingUploadCallback(this));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {

			if (requestCode == requestPickPhoto && pickMode == 1) {
				String picturePath = "";
				final String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// For content URIs the path is read from the media DATA column, and file URIs give
				// their path directly. Any other scheme leaves picturePath empty.
				Uri selectedImage = data.getData();
				String scheme = selectedImage.getScheme();
				if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
					CursorLoader cursorLoader = new CursorLoader(CooperationSettingActivity.this, selectedImage, filePathColumn, null, null, null);
					Cursor cursor = cursorLoader.loadInBackground();
					if (cursor != null) {
						if (cursor.moveToFirst()) {
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							if (columnIndex >= 0) {
								picturePath = cursor.getString(columnIndex);
							}
						}
						cursor.close();
					} else {
						picturePath = "";
					}
				} else if ("file".equalsIgnoreCase(scheme)) {
					picturePath = selectedImage.getPath();
				}
				// With no resolvable path, only the progress dialog is dismissed and the avatar
				// stays unchanged.
				if (CommonUtils.isEmpty(picturePath)) {
					removeProgressDlg();
				} else {
					// A fresh random key is made for each pick, such as "header/<uuid>.jpg". The
					// cache copy is named from the same key so the crop can write over it.
					avatarPath = "header/" + UUID.randomUUID().toString() + ".jpg";
					String cropImagePath = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(avatarPath);
					CommonUtils.copyFile(new File(picturePath), new File(cropImagePath), true);
					startCrop();
				}
			} else if (requestCode == requestTakePhoto && pickMode == 1) {
				// Crops the file named from the current avatarPath, with no copy step first.
				startCrop();
			} else if (requestCode == requestCrop || pickMode == 2) {
				if (pickMode == 2 && requestCode == requestPickPhoto) {
					String picturePath = "";
					final String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Uri selectedImage = data.getData();
					CursorLoader cursorLoader = new CursorLoader(CooperationSettingActivity.this, selectedImage, filePathColumn, null, null, null);
					Cursor cursor = cursorLoader.loadInBackground();
					if (cursor == null) {
						showToast("获取文件失败");
						return;
					}
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					picturePath = cursor.getString(columnIndex);
					cursor.close();
					avatarPath = "header/" + UUID.randomUUID().toString() + ".jpg";
					String cropImagePath = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(avatarPath);
					CommonUtils.copyFile(new File(picturePath), new File(cropImagePath), true);
				}
				// This is the same cache path startCrop passed as its output, so after a crop it
				// reads the cropped square.
				croppedPath = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(avatarPath);
				Bitmap img = BitmapCache.getInstance().getBitmap(croppedPath);
				Bitmap bitmap = RoundImageView.toRoundBitmap(img);
				headImage.setImageBitmap(bitmap);
			}
		}

	}

	private void startCrop() {
		try {
			// Asks a system crop activity for a 1:1 square of 340x340 written back over the input
			// file; if none can start, a toast says so and the chosen avatar is dropped.
			Intent intent = new Intent("com.android.camera.action.CROP");
			String path = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(avatarPath);
			Uri uri = Uri.fromFile(new File(path));
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("scale", true);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			int size = 340;
			intent.putExtra("outputX", size);
			intent.putExtra("outputY", size);
			intent.putExtra("output", uri);
			startActivityForResult(intent, requestCrop);

		} catch (Exception e) {
			showToast("无法裁剪照片");
			avatarPath = null;
		}
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if (params[0].equals(Friend_UpdateFriendGroup.class.getName())) {
			Api_FRIEND_UpdateFriendGroupReq req = new Api_FRIEND_UpdateFriendGroupReq();
			req.groupId = groupId;
			// Without a non-empty groupHead the field is left unset in the request. The name is
			// always sent as typed, even when empty.
			if (!CommonUtils.isEmpty(groupHead)) {
				req.groupHead = groupHead;
			}
			req.groupName = groupNameEdit.getText().toString();
			request = new Friend_UpdateFriendGroup(req);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		if (request != null && params[0].equals(Friend_UpdateFriendGroup.class.getName())) {
			Api_FRIEND_FriendGroupEntityResp updateResp = (Api_FRIEND_FriendGroupEntityResp) request.getResponse();
			// A non-null response counts as success and the screen closes. Otherwise the server's
			// message is shown when present, and the screen stays open for another try.
			if (updateResp != null) {
				showToast("更新成功");
				finish();
			} else {
				if (!CommonUtils.isEmpty(request.getReturnMessage())) {
					showToast(request.getReturnMessage());
				}

			}
		}
	}

}

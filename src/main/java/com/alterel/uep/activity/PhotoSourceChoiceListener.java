/*
 * Handles the camera-or-album action sheet on the photo registration screen. The first option
 * reserves a random attachment path on the activity and launches the camera so it writes into the
 * local image directory; the second launches the gallery picker. Results come back to the activity
 * under request codes 2 and 0.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.view.ActionSheetListener2;

import java.io.File;
import java.util.UUID;

class PhotoSourceChoiceListener implements ActionSheetListener2 {

	final RegisterPhotoActivity activity;
	final String[] choices;

	PhotoSourceChoiceListener(RegisterPhotoActivity activity, String[] choices) {
		this.activity = activity;
		this.choices = choices;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onItemSelected(int choice, String item) {
		// Choices are matched by label text, not by index, so the array must be the same one shown
		// in the sheet.
		if (choices[0].equals(item)) { // 拍摄图片
			activity.photoSource = 2;
			Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// This check comes after photoSource is set but before a path is chosen, so a failure
			// leaves credentialsPath unchanged.
			if (!CommonUtils.isExternalStorageMounted()) {
				activity.showToast("内置存储不可用");
				return;
			}
			// The relative path is later passed to the upload and stored as the doctor's header
			// image; only its file name names the local file.
			activity.credentialsPath = "attachment/" + UUID.randomUUID().toString() + ".jpg";
			String fileName = FileNameUtil.getFileName(activity.credentialsPath);
			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CacheDateUtils.getImageDir(),
					fileName)));
			activity.startActivityForResult(getImageByCamera, 2);
		} else if (choices[1].equals(item)) {// 打开照片
			activity.photoSource = 2;
			Intent getImageByalbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(getImageByalbum, 0);
		}
	}

}

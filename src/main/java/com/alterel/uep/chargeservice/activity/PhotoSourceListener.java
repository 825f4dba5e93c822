/*
 * Handles the photo source choice on the add-service screen. Both options set imageSource to 1.
 * The first then launches camera capture into a cache file, and the second opens the gallery
 * picker.
 */
package com.alterel.uep.chargeservice.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.view.ActionSheetListener3;

import java.io.File;
import java.util.UUID;

class PhotoSourceListener implements ActionSheetListener3 {
	final AddServiceActivity activity;
	final String[] options;

	PhotoSourceListener(AddServiceActivity activity, String[] options) {
		this.activity = activity;
		this.options = options;
	}

	@Override
	public void onItemSelected(int idx, String itemString) {
		if (options[0].equals(itemString)) {
			activity.imageSource = 1;
			Intent intent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

			if (!CommonUtils.isExternalStorageMounted()) {

				activity.showToast("内置存储不可用");
			} else {
				// imagePath is the key product/<userId>/<uuid>.jpg, for example
				// product/42/<uuid>.jpg for user 42. UploadSuccessRunnable later appends this same
				// value to the static-resource prefix to show the image.
				activity.imagePath = "product/" + SharedDataStore.getInstance().getUserId() + "/"
				        + UUID.randomUUID().toString() + ".jpg";
				// The local capture file name is derived from that key and placed in the cache
				// image directory.
				String photoPath = FileNameUtil.getFileName(activity.imagePath);
				File f = new File(CacheDateUtils.getImageDir(), photoPath);
				Uri contentUri = Uri.fromFile(f);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
				activity.startActivityForResult(intent, 2);
			}
		} else if (options[1].equals(itemString)) {
			activity.imageSource = 1;
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, 0);
		}
	}

}

/*
 * Acts on the refund screen's photo menu choice. The first option starts camera capture into a new
 * cache file, and the second opens the gallery picker.
 */
package com.alterel.uep.chargeservice.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.ActionSheetListener2;

import java.io.File;
import java.util.UUID;

class PhotoChooserItemListener implements ActionSheetListener2 {
	final PhotoChooserClickListener outer;
	final String[] options;

	PhotoChooserItemListener(PhotoChooserClickListener outer, String[] options) {
		this.outer = outer;
		this.options = options;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onItemSelected(int idx, String itemString) {
		// Choices are matched by item text against the options array, not by idx, so a text that
		// matches neither option does nothing.
		if (options[0].equals(itemString)) {
			Intent intent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			if (!CommonUtils.isExternalStorageMounted()) {
				outer.activity.showToast("内置存储不可用");
			} else {
				// A random UUID name gives each capture its own file. It is kept in a static
				// field, which outlives a recreated activity instance while the camera app is in
				// front.
				RefundingMoneyActivity.cameraPhotoName = UUID.randomUUID() + ".jpg";
				File f = new File(CacheDateUtils.getImageDir(),
						RefundingMoneyActivity.cameraPhotoName);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
				outer.activity.startActivityForResult(intent, 2);
			}
		} else if (options[1].equals(itemString)) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			outer.activity.startActivityForResult(intent, 0);
		}
	}
}

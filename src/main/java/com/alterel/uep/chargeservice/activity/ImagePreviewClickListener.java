/*
 * When clicked, opens the image preview screen for a single local image file.
 */
package com.alterel.uep.chargeservice.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alterel.uep.activity.ImagePreviewActivity;

import java.io.File;

class ImagePreviewClickListener implements OnClickListener {
	final RefundingMoneyActivity activity;
	final File imageFile;

	ImagePreviewClickListener(RefundingMoneyActivity activity, File imageFile) {
		this.activity = activity;
		this.imageFile = imageFile;
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent(activity, ImagePreviewActivity.class);
		// The preview takes an array of paths plus the current path. Passing a one-element array
		// with that same path shows only this image.
		in.putExtra("paths", new String[] { imageFile.getAbsolutePath() });
		in.putExtra("currentPath", imageFile.getAbsolutePath());
		activity.startActivity(in);
	}

}

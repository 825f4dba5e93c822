/*
 * Tapping the photo button makes the activity show its camera-or-album chooser; the picking
 * happens there.
 */
package com.alterel.uep.activity;

import android.view.View;

class RegisterPhotoSubmitClickListener implements View.OnClickListener {

	final RegisterPhotoActivity activity;

	RegisterPhotoSubmitClickListener(RegisterPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoChooser();
	}
}

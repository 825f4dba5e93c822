/*
 * Closes the photo registration screen on tap, without uploading any photo that has been chosen.
 */
package com.alterel.uep.activity;

import android.view.View;

class RegisterPhotoFinishClickListener implements View.OnClickListener {

	final RegisterPhotoActivity activity;

	RegisterPhotoFinishClickListener(RegisterPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}

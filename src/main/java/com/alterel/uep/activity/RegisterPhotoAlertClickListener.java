/*
 * Shows a dialog urging license verification, with a skip-to-use button whose listener opens the
 * main screen and a continue-upload button given no listener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class RegisterPhotoAlertClickListener implements View.OnClickListener {

	final RegisterPhotoActivity activity;

	RegisterPhotoAlertClickListener(RegisterPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAlertDlg2("为确保您和患者的安全建议您完成执照审核", 0, R.string.ignore_goto_use,
				new RegisterPhotoAlertOkListener(this), R.string.continue_upload, null, false);
	}
}

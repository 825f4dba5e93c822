/*
 * Opens the service selection screen for choosing service modes, passing bEdit as true; the
 * chooseservicemode id serves as both the selectType extra and the request code.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class RegisterDetailServiceModeClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailServiceModeClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SelectServiceActivity.class);
		intent.putExtra("selectType", R.string.chooseservicemode);
		intent.putExtra("bEdit", true);
		activity.startActivityForResult(intent, R.string.chooseservicemode);
	}
}

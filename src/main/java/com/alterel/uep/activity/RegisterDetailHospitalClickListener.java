/*
 * Opens the hospital picker for the registration detail screen, using the select_hospital string
 * id as request code so the returned choice can be told apart from other pickers.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class RegisterDetailHospitalClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailHospitalClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, SelectHospitalActivity.class);
		activity.startActivityForResult(intent, R.string.select_hospital);
	}
}

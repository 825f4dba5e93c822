/*
 * Switches the activity to tab 3 on click, with no other state change.
 */
package com.alterel.uep.activity;

import android.view.View;

class PatientTab3ClickListener implements View.OnClickListener {
	final PatientActivity activity;

	PatientTab3ClickListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchTab(3);
	}
}

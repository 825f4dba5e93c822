/*
 * Switches the activity to tab 2 on click; the tab 3 and new-patient listeners select tabs 3 and
 * 1.
 */
package com.alterel.uep.activity;

import android.view.View;

class PatientTab2ClickListener implements View.OnClickListener {
	final PatientActivity activity;

	PatientTab2ClickListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchTab(2);
	}
}

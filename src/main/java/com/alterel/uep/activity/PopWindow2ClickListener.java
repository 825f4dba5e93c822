/*
 * Opens the activity's second popup window, passing the clicked view as openPopWindow2's argument.
 */
package com.alterel.uep.activity;

import android.view.View;

class PopWindow2ClickListener implements View.OnClickListener {
	final PatientActivity activity;

	PopWindow2ClickListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openPopWindow2(v);
	}
}

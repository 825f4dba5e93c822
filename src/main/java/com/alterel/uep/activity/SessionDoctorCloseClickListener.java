/*
 * Finishes SelectSessionDoctorActivity on click without calling setResult, so no selection is
 * handed back.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionDoctorCloseClickListener implements View.OnClickListener {

	SessionDoctorCloseClickListener(SelectSessionDoctorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final SelectSessionDoctorActivity activity;
	
}

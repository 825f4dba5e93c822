/*
 * Clears PatientActivity's search field on click; as with any setText call, text watchers on that
 * field see the change.
 */
package com.alterel.uep.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
	
	private final PatientActivity patientActivity;
	
	ClearSearchClickListener(PatientActivity patientActivity) {
		this.patientActivity = patientActivity;
	}
	
	@Override
	public void onClick(View v) {
		patientActivity.searchEdit.setText("");
	}
}

/*
 * Records the click time in the local data store under the "new_patient_itme" keys, then switches
 * the activity to tab 1.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.data.LocalDataStore;

class NewPatientClickListener implements View.OnClickListener {
	final PatientActivity activity;

	NewPatientClickListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stores milliseconds since the epoch as a Long.
		LocalDataStore.getInstance().saveParam("new_patient_itme", "new_patient_itme", 
				Long.valueOf(System.currentTimeMillis()));
		activity.switchTab(1);
	}
}

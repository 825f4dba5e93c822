/*
 * Shows PatientActivityV2's new-patient tip when PatientService reports new patients and hides it
 * otherwise; as a Runnable, it can be posted to a handler.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.PatientService;

class UpdateVisibilityRunnable implements Runnable {
	
	private final PatientActivityV2 patientActivity;
	
	UpdateVisibilityRunnable(PatientActivityV2 patientActivity) {
		this.patientActivity = patientActivity;
	}

	@Override
	public void run() {
		if (PatientService.getInstance().hasNewPatients()) {
			patientActivity.newPatientTip.setVisibility(View.VISIBLE);
		} else {
			patientActivity.newPatientTip.setVisibility(View.GONE);
		}
	}
}

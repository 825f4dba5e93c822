/*
 * Shows the new-patient tip while PatientService reports new patients and hides it otherwise,
 * using GONE so the tip takes no layout space.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.PatientService;

class ConnectionVisibilityRunnable implements Runnable {
	final PatientActivity activity;

	ConnectionVisibilityRunnable(PatientActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (PatientService.getInstance().hasNewPatients())
			activity.newPatientTip.setVisibility(View.VISIBLE);
		else
			activity.newPatientTip.setVisibility(View.GONE);	
	}
}

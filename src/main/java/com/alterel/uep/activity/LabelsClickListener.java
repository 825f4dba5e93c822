/*
 * Opens the label popup, but first requests the patient labels when none have been loaded yet.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_GetPatientLabels;

class LabelsClickListener implements View.OnClickListener {
	final PatientActivity activity;

	LabelsClickListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// While patientLabelsResp is still null, this click only issues the labels request and
		// does not open the popup.
		if (activity.patientLabelsResp == null) {
			activity.getContent(Doctor_GetPatientLabels.class.getName());
		} else {
			activity.openPopWindow(v);
		}
	}
}

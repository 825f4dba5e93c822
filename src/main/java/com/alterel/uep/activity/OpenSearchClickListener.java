package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {
	
	private final PatientActivityV2 patientActivity;
	
	OpenSearchClickListener(PatientActivityV2 patientActivity) {
		this.patientActivity = patientActivity;
	}

	@Override
	public void onClick(View v) {
		// Search opens as its own activity rather than filtering in place.
		Intent intent = new Intent(patientActivity, SearchPatientActivity.class);
		patientActivity.startActivity(intent);
	}
}

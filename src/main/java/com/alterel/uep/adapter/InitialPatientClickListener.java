/*
 * Opens PatientDetailActivity for one patient row of LetterPatientAdapter. It passes the patient's
 * user id as the "id" extra and the name as the "name" extra, and starts the screen from the
 * adapter's activity. A new listener is attached on every row bind.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

class InitialPatientClickListener implements View.OnClickListener {
	final LetterPatientAdapter adapter;
	final Api_DOCTOR_MyPatientEntity patient;

	InitialPatientClickListener(LetterPatientAdapter adapter, Api_DOCTOR_MyPatientEntity patient) {
		this.adapter = adapter;
		this.patient = patient;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PatientDetailActivity.class);
		intent.putExtra("id", patient.userId);
		intent.putExtra("name", patient.name);
		adapter.activity.startActivity(intent);
	}
}

/*
 * Opens the patient detail screen when a patient demand row is clicked. It passes the patient id,
 * name, reward amount and a fixed FINDPATIENT type marker, plus the whole demand entity serialized
 * to JSON with Gson.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientDemandEntity;
import com.google.gson.Gson;

class FindPatientClickListener implements View.OnClickListener {
	final PatientDemandAdapter outer;
	final Api_DOCTOR_PatientDemandEntity entity;

	FindPatientClickListener(PatientDemandAdapter outer,
			Api_DOCTOR_PatientDemandEntity entity) {
		this.outer = outer;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer.activity,
				PatientDetailActivity.class);
		intent.putExtra("id", entity.patientId);
		intent.putExtra("name", entity.name);
		intent.putExtra("type", "FINDPATIENT");
		intent.putExtra("reward", entity.amount);
		intent.putExtra("entity", new Gson().toJson(entity));
		outer.activity.startActivity(intent);
	}
}

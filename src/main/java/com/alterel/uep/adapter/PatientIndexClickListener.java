/*
 * Opens PatientDetailActivity for the patient captured when the row was bound. It passes the
 * patient's userId as the id extra and its name as the name extra, and starts the activity from
 * the letter-grouped adapter's activity.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

class PatientIndexClickListener implements View.OnClickListener {

    LabelPatientAdapter adapter;
    Api_DOCTOR_MyPatientEntity patient;

    PatientIndexClickListener(LabelPatientAdapter adapter, Api_DOCTOR_MyPatientEntity patient) {
        this.adapter = adapter;
        this.patient = patient;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PatientDetailActivity.class);
        intent.putExtra("id", this.patient.userId);
        intent.putExtra("name", this.patient.name);
        adapter.activity.startActivity(intent);
    }

}

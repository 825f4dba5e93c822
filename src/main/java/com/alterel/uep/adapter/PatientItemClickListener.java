/*
 * Click handler for one patient row that opens PatientVisitPlanActivity from the adapter's
 * activity, passing the captured patient's userId under the extra key patientId.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PatientVisitPlanActivity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

class PatientItemClickListener implements View.OnClickListener {
    
    /**
     * The patient is fixed at construction, so PatientListAdapter3.getView builds a new listener
     * on every bind to match the row's current patient.
     */
    final PatientListAdapter3 adapter;
    final Api_DOCTOR_MyPatientEntity patient;

    PatientItemClickListener(PatientListAdapter3 adapter, Api_DOCTOR_MyPatientEntity patient) {
        this.adapter = adapter;
        this.patient = patient;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PatientVisitPlanActivity.class);
        intent.putExtra("patientId", patient.userId);
        adapter.activity.startActivity(intent);
    }
}

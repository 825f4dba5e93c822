package com.alterel.uep.adapter;

import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

import a.j;
import a.k;

/**
 * Shows the loaded patient's name in the captured TextView, and does nothing when the load
 * returned no patient.
 */
class PatientNameCallback implements j<Api_DOCTOR_PatientBasicEntity, Object> {
    
    final VisitPlanAdapter adapter;
    final TextView nameView;

    PatientNameCallback(VisitPlanAdapter adapter, TextView nameView) {
        this.adapter = adapter;
        this.nameView = nameView;
    }

    @Override
    public Object a(k<Api_DOCTOR_PatientBasicEntity> task) {
        // A null result leaves the text unchanged.
        Api_DOCTOR_PatientBasicEntity patient = task.c();
        if (patient != null) {
            nameView.setText(patient.name);
        }
        return null;
    }
}

package com.alterel.uep.adapter;

import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows the loaded patient's name in the captured TextView, and does nothing when the load
 * returned no patient.
 */
class PatientNameCallback implements Continuation<Api_DOCTOR_PatientBasicEntity, Object> {
    
    final VisitPlanAdapter adapter;
    final TextView nameView;

    PatientNameCallback(VisitPlanAdapter adapter, TextView nameView) {
        this.adapter = adapter;
        this.nameView = nameView;
    }

    @Override
    public Object then(Task<Api_DOCTOR_PatientBasicEntity> task) {
        // A null result leaves the text unchanged.
        Api_DOCTOR_PatientBasicEntity patient = task.getResult();
        if (patient != null) {
            nameView.setText(patient.name);
        }
        return null;
    }
}

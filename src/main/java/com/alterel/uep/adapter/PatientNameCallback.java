package com.alterel.uep.adapter;

import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows the loaded patient's name in the captured TextView while it still shows this plan, and
 * does nothing when the load returned no patient.
 */
class PatientNameCallback implements Continuation<Api_DOCTOR_PatientBasicEntity, Object> {
    
    final VisitPlanAdapter adapter;
    final TextView nameView;
    final Api_TIMELINE_TaskPlanDetailEntity plan;

    PatientNameCallback(VisitPlanAdapter adapter, TextView nameView, Api_TIMELINE_TaskPlanDetailEntity plan) {
        this.adapter = adapter;
        this.nameView = nameView;
        this.plan = plan;
    }

    @Override
    public Object then(Task<Api_DOCTOR_PatientBasicEntity> task) {
        // A null result leaves the text unchanged.
        Api_DOCTOR_PatientBasicEntity patient = task.getResult();
        if (patient != null && nameView.getTag() == plan) {
            nameView.setText(patient.name);
        }
        return null;
    }
}

package com.alterel.uep.adapter;

import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

/**
 * UI-thread step that writes the fetched patient's name into the row while it still shows this
 * plan; a null result leaves the text as it is.
 */
class PatientNameCallback2 implements Continuation<Api_DOCTOR_PatientBasicEntity, Object> {
    final TextView nameView;
    final VisitPlanAdapter2 adapter;
    final Api_TIMELINE_TaskPlanDetailEntity plan;

    PatientNameCallback2(VisitPlanAdapter2 adapter, TextView view, Api_TIMELINE_TaskPlanDetailEntity plan) {
        this.adapter = adapter;
        this.nameView = view;
        this.plan = plan;
    }

    @Override
    public Object then(Task<Api_DOCTOR_PatientBasicEntity> task) {
        // The view may already be recycled for another row when this runs; then it shows another plan.
        Api_DOCTOR_PatientBasicEntity patient = (Api_DOCTOR_PatientBasicEntity) task.getResult();
        if (patient != null && this.nameView.getTag() == this.plan) {
            this.nameView.setText(patient.name);
        }
        return null;
    }
}

package com.alterel.uep.activity;

import android.widget.TextView;

import a.j;
import a.k;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

/**
 * Fills in the patient name once loaded; a null result leaves the view unchanged.
 */
class PatientNameCallback implements j<Api_DOCTOR_PatientBasicEntity, Object> {
    final VisitPlanDetailActivity activity;
    final TextView nameView;

    PatientNameCallback(VisitPlanDetailActivity activity, TextView nameView) {
        this.activity = activity;
        this.nameView = nameView;
    }

    @Override
    public Object a(k<Api_DOCTOR_PatientBasicEntity> task) {
        Api_DOCTOR_PatientBasicEntity result = task.c();
        if (result != null) {
            this.nameView.setText(result.name);
        }
        return null;
    }
}

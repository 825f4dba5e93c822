/*
 * Continuation that runs after a patient lookup finishes. It writes the patient's name into the
 * given text view when a result is present and leaves the view unchanged otherwise.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

class PatientNameCallback implements Continuation<Api_DOCTOR_PatientBasicEntity, Object> {
    final VisitPlanDetailActivity activity;
    final TextView nameView;

    PatientNameCallback(VisitPlanDetailActivity activity, TextView nameView) {
        this.activity = activity;
        this.nameView = nameView;
    }

    @Override
    public Object then(Task<Api_DOCTOR_PatientBasicEntity> task) {
        Api_DOCTOR_PatientBasicEntity result = task.getResult();
        if (result != null) {
            this.nameView.setText(result.name);
        }
        // Nothing is passed on to any later continuation in the chain.
        return null;
    }
}

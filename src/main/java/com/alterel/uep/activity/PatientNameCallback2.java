/*
 * Continuation that writes the loaded patient's name into the edit screen's patient name view. A
 * null result leaves the view unchanged, and null is always returned.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

class PatientNameCallback2 implements Continuation<Api_DOCTOR_PatientBasicEntity, Object> {
    final ConsultEditActivity activity;

    PatientNameCallback2(ConsultEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task<Api_DOCTOR_PatientBasicEntity> task) {
        Api_DOCTOR_PatientBasicEntity patient = task.getResult();
        if (patient != null) {
            activity.patientNameView.setText(patient.name);
        }

        return null;
    }
}

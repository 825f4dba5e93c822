/*
 * Bolts continuation that sets the visit plan screen's title from a loaded patient's name, leaving
 * the title unchanged when the task yields no patient.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

class PatientVisitPlanTitleCallback implements Continuation<Api_DOCTOR_PatientBasicEntity, Object> {
    final PatientVisitPlanActivity activity;

    PatientVisitPlanTitleCallback(PatientVisitPlanActivity outer) {
        this.activity = outer;
    }

    @Override
    public Object then(Task<Api_DOCTOR_PatientBasicEntity> task) {
        Api_DOCTOR_PatientBasicEntity result = task.getResult();
        if (result != null) {
            // The patient's name is followed by a fixed suffix, and the second argument is passed
            // as null.
            activity.setTopbarTitle(result.name + "的随访方案", null);
        }
        return null;
    }
}

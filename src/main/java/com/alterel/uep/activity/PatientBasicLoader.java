/*
 * Callable that fetches the basic patient record from the PatientService singleton, returning the
 * same entity type that PatientVisitPlanTitleCallback reads.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

import java.util.concurrent.Callable;

class PatientBasicLoader implements Callable {
    final PatientVisitPlanActivity activity;

    PatientBasicLoader(PatientVisitPlanActivity outer) {
        this.activity = outer;
    }

    @Override
    public Object call() {
        return loadPatientBasic();
    }

    public Api_DOCTOR_PatientBasicEntity loadPatientBasic() {
        // patientId is read when the task runs, not at construction, so the activity must have it
        // set first.
        return PatientService.getInstance().getPatient(activity.patientId);
    }
}

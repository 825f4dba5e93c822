/*
 * Background loader for the edit screen's current patient. It reads activity.patientId when call()
 * runs, not when it is built, and fetches the patient through PatientService.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

import java.util.concurrent.Callable;

class PatientLoader2 implements Callable {
    final ConsultEditActivity activity;

    PatientLoader2(ConsultEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return getPatient();
    }

    public Api_DOCTOR_PatientBasicEntity getPatient() {
        return PatientService.getInstance().fetchPatient(activity.patientId);
    }
}

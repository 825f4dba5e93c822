/*
 * Background Callable that fetches one patient by id from PatientService. Its result is passed to
 * a continuation such as PatientInfoCallback. The activity field is stored but never read here.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

import java.util.concurrent.Callable;

class PatientLoadTask3 implements Callable {
    final ChatListActivity activity;
    final long patientId;

    PatientLoadTask3(ChatListActivity activity, long patientId) {
        this.activity = activity;
        this.patientId = patientId;
    }

    @Override
    public Object call() {
        return loadPatient();
    }

    public Api_DOCTOR_PatientBasicEntity loadPatient() {
        return PatientService.getInstance().getPatient(patientId);
    }
}

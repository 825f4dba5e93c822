package com.alterel.uep.cache;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

/**
 * Receives the doctor and patient of an invitation, loaded by
 * DoctorService.loadDoctorPatientInfo on a background thread; either may be null.
 */
public interface DoctorPatientCallback {
    /**
     * Both arrive in one call, so a screen can render once after both loads.
     */
    void onDoctorPatientLoaded(Api_DOCTOR_DoctorEntity doctor, Api_DOCTOR_PatientBasicEntity patient);
}

package com.alterel.uep.cache;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

/**
 * Receives a doctor loaded by DoctorService.loadDoctorInfo, on a background thread.
 */
public interface DoctorCallback {
    /**
     * doctor may be null; post to the main thread before touching any views.
     */
    void onDoctorLoaded(Api_DOCTOR_DoctorEntity doctor);
}

/*
 * Wraps DoctorService's fetch of the current doctor as a Callable so it can be handed to a task
 * runner. The raw call() returns Object, so it forwards to the typed getDoctorEntity().
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

import java.util.concurrent.Callable;

class DoctorEntityCallable2 implements Callable {
    final DoctorLicenseActivity activity;

    DoctorEntityCallable2(DoctorLicenseActivity doctorlicenseactivity) {
        activity = doctorlicenseactivity;
    }

    @Override
    public Object call() {
        return getDoctorEntity();
    }

    public Api_DOCTOR_DoctorEntity getDoctorEntity() {
        return DoctorService.getInstance().fetchCurrentDoctor();
    }
}

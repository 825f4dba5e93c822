/*
 * Background loader for one doctor by id. call() returns the cached doctor info from DoctorService
 * untyped, as the raw Callable needs, and getDoctorEntity() performs the same lookup with its real
 * type.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

import java.util.concurrent.Callable;

class DoctorEntityLoader implements Callable {
    final ConsultEditActivity activity;
    final long id;

    DoctorEntityLoader(ConsultEditActivity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object call() {
        return getDoctorEntity();
    }

    public Api_DOCTOR_DoctorEntity getDoctorEntity() {
        return DoctorService.getInstance().getCachedDoctorInfo(id);
    }
}

/*
 * Callable that fetches the doctor entity for UserManageActivity.doctorId through DoctorService
 * and returns it as the task result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

import java.util.concurrent.Callable;

class LoadDoctorTask implements Callable<Api_DOCTOR_DoctorEntity> {
    final UserManageActivity activity;

    LoadDoctorTask(UserManageActivity activity) {
        this.activity = activity;
    }

    public Api_DOCTOR_DoctorEntity loadDoctor() {
        // doctorId is read when call runs, not when the task is created, so a later change to the
        // field is picked up.
        return DoctorService.getInstance().fetchDoctorInfo(activity.doctorId);
    }

    @Override
    public Api_DOCTOR_DoctorEntity call() {
        return loadDoctor();
    }
}

/*
 * Callable that fetches the current doctor from DoctorService's shared instance and returns it, so
 * the lookup can be handed to an executor or task runner; call() simply delegates to loadDoctor().
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class DoctorEntityCallable implements Callable<Api_DOCTOR_DoctorEntity> {
    final MyWithdrawActivity activity;

    DoctorEntityCallable(MyWithdrawActivity myWithdrawActivity) {
        this.activity = myWithdrawActivity;
    }

    @Override
    public Api_DOCTOR_DoctorEntity call() {
        return loadDoctor();
    }

    /**
     * 得到医生
     * @return 医生
     */
    public Api_DOCTOR_DoctorEntity loadDoctor() {
        Api_DOCTOR_DoctorEntity doctor = DoctorService.getInstance().fetchCurrentDoctor();
        return doctor;
    }
}

/*
 * Continuation run after a doctor entity is loaded for the consultation edit screen. A non-null
 * result is converted through OrderService to the basic doctor form and added to the participant
 * list, but only if the screen has no view for that doctor yet. A null result is ignored, and null
 * is always returned.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;

class DoctorEntityCallback implements Continuation<Api_DOCTOR_DoctorEntity, Object> {
    final ConsultEditActivity activity;

    DoctorEntityCallback(ConsultEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task<Api_DOCTOR_DoctorEntity> task) {
        Api_DOCTOR_DoctorEntity newEntity = task.getResult();
        if (newEntity != null) {
            Api_PRODUCT_DoctorBasicEntity doctorBasic = OrderService.getInstance().toDoctorBasic(newEntity);
            View doctorView = activity.findDoctorView(doctorBasic);
            // This lookup keeps the list free of duplicates: loading the same doctor twice adds
            // only one view.
            if (doctorView == null) {
                // 加到参与会诊列表
                activity.addDoctorView(doctorBasic, true);
            }
        }

        return null;
    }
}

/*
 * After the doctor profile loads, switches MainTabActivity to tab 3. This happens only when the
 * entity is present, ntAction is empty, and the doctor has zero patients and zero doctors.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.util.CommonUtils;

class DoctorInfoCallback2 implements Continuation<Api_DOCTOR_DoctorEntity, Object> {
    final MainTabActivity activity;

    DoctorInfoCallback2(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task<Api_DOCTOR_DoctorEntity> task) {
        Api_DOCTOR_DoctorEntity entity = task.getResult();
        // Example: patientCount 0 with doctorCount 2 fails the last test, so the current tab stays
        // as it is.
        if (entity != null && CommonUtils.isEmpty(this.activity.ntAction) && entity.patientCount == 0 && entity.doctorCount == 0) {
            this.activity.selectTab(3);
        }
        return null;
    }
}

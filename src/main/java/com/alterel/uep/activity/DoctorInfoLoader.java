/*
 * Callable that fetches the current doctor from DoctorService. It logs completion and the doctor
 * and patient counts under the activity's tag. It then returns the entity to the continuation that
 * follows, such as DoctorInfoCallback2.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class DoctorInfoLoader implements Callable {
    final MainTabActivity activity;

    DoctorInfoLoader(MainTabActivity activity) {
        this.activity = activity;
    }

    public Object call() {
        return loadDoctorInfo();
    }

    public Api_DOCTOR_DoctorEntity loadDoctorInfo() {
        Api_DOCTOR_DoctorEntity entity = DoctorService.getInstance().fetchCurrentDoctor();
        DebugLogCat.LogDbg(this.activity.tag, "个人信息更新完成");
        // This line dereferences the entity, so a null from fetchCurrentDoctor ends the call with
        // an exception before anything is returned.
        DebugLogCat.LogDbg(this.activity.tag, "Doctor:" + entity.doctorCount + " patient:" + entity.patientCount);
        return entity;
    }
}

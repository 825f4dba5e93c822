/*
 * Fills one invite row with a doctor's loaded data: it loads the header image and, when a patient
 * is given, sets the invitation title.
 */
package com.alterel.uep.patient;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

class DoctorHeaderUpdater implements Runnable {
    final Api_DOCTOR_DoctorEntity doctor;
    final Api_DOCTOR_PatientBasicEntity patient;
    final DoctorLoadCallback callback;
    public void run() {
        callback.headView.loadImage(doctor.headerImageUrl);
        // Without a patient the title keeps its current text, but the image is still loaded.
        if (patient != null) {
            callback.titleView.setText(doctor.dbEntity.name + "医生邀请您加入" + patient.name + "的查房会话");
        }
    }
    DoctorHeaderUpdater(DoctorLoadCallback callback, Api_DOCTOR_DoctorEntity doctor, Api_DOCTOR_PatientBasicEntity patient) {
        super();
        this.callback = callback;
        this.doctor = doctor;
        this.patient = patient;
    }
}

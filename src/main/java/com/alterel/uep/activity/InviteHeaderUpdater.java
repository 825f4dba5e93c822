/*
 * Runnable posted by the doctor-load callback to fill one invite row. It loads the inviting
 * doctor's header image into the avatar. When a patient was loaded, it also sets the row text,
 * built from the doctor's name and the patient's name.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

class InviteHeaderUpdater implements Runnable {

    final InviteDoctorLoadCallback parent;
    final Api_DOCTOR_DoctorEntity doctor;
    final Api_DOCTOR_PatientBasicEntity patient;

    InviteHeaderUpdater(InviteDoctorLoadCallback parent,
            Api_DOCTOR_DoctorEntity doctor,
            Api_DOCTOR_PatientBasicEntity patient) {
        this.parent = parent;
        this.doctor = doctor;
        this.patient = patient;
    }

    @Override
    public void run() {
        // The doctor is dereferenced unconditionally, so the callback must deliver a non-null
        // doctor.
        this.parent.avatar.loadImage(this.doctor.headerImageUrl);
        // Without a patient the row keeps its previous text; only the avatar changes.
        if (this.patient != null) {
            this.parent.nameView.setText(this.doctor.dbEntity.name
                    + "\u533b\u751f\u9080\u8bf7\u60a8\u52a0\u5165"
                    + this.patient.name + "\u7684\u67e5\u623f\u4f1a\u8bdd");
        }
    }
}

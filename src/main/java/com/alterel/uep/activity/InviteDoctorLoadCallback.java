/*
 * Receives the doctor and patient loaded for one invite row and does not touch the views itself.
 * It posts an InviteHeaderUpdater to the activity's handler, so the avatar and row text are
 * changed on that handler's thread, not on the thread that delivered the callback.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import com.alterel.uep.cache.DoctorPatientCallback;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.image.RoundImageView;

class InviteDoctorLoadCallback implements DoctorPatientCallback {

    final SessionInviteListRenderer parent;
    final RoundImageView avatar;
    final TextView nameView;

    InviteDoctorLoadCallback(SessionInviteListRenderer parent,
            RoundImageView avatar, TextView nameView) {
        this.parent = parent;
        this.avatar = avatar;
        this.nameView = nameView;
    }

    @Override
    public void onDoctorPatientLoaded(Api_DOCTOR_DoctorEntity doctor,
            Api_DOCTOR_PatientBasicEntity patient) {
        this.parent.activity.handler.post(new InviteHeaderUpdater(this, doctor,
                patient));
    }
}

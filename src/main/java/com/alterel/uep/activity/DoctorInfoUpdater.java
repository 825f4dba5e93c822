/*
 * Applies a loaded doctor record to the views of a chat row that DoctorAvatarBinder holds. It runs
 * on the UI thread and compares tags by identity, so a recycled row is not overwritten.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.util.CacheDateUtils;

class DoctorInfoUpdater implements Runnable {
    final DoctorAvatarBinder binder;
    final Api_DOCTOR_DoctorEntity doctorEntity;

    DoctorInfoUpdater(DoctorAvatarBinder binder, Api_DOCTOR_DoctorEntity doctorEntity) {
        this.binder = binder;
        this.doctorEntity = doctorEntity;
    }

    @Override
    public void run() {
        // A null entity, or a row reused for another message, leaves all views unchanged.
        if (doctorEntity != null && binder.patientHeadText.getTag() == binder.shown) {
            if (doctorEntity.headerImageUrl != null) {
                // With an image URL, only the avatar image loads, using the "@200w_1l_2o" resize
                // suffix. Both text views keep their current contents.
                binder.patientHead.loadImage(doctorEntity.headerImageUrl + "@200w_1l_2o");
            } else {
                // Without a URL, the fallback avatar drawable is picked from the doctor id and
                // shows the last two characters of the name.
                binder.patientHead.setImageResource(CacheDateUtils.getHeadDrawable(doctorEntity.dbEntity.id));
                binder.patientHeadText.setText(CacheDateUtils.lastTwoChars(doctorEntity.dbEntity.name));
                binder.headPatientText.setText(doctorEntity.dbEntity.name);
            }
        }
    }
}

/*
 * Receives a doctor record loaded for a chat row and forwards it to DoctorInfoUpdater on the UI
 * thread. The binder keeps the row's avatar and name views, plus the tag that patientHeadText held
 * when it was built, so the update can spot a row that was recycled.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import com.alterel.uep.cache.DoctorCallback;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.image.RoundImageView;

class DoctorAvatarBinder implements DoctorCallback {
    final ChatListActivity activity;
    final RoundImageView patientHead;
    final TextView patientHeadText;
    final TextView headPatientText;

    /** What the row showed when the load began; a row reused since then is left alone. */
    final Object shown;

    DoctorAvatarBinder(ChatListActivity activity, RoundImageView patientHead, TextView patientHeadText, TextView headPatientText) {
        this.activity = activity;
        this.patientHead = patientHead;
        this.patientHeadText = patientHeadText;
        this.headPatientText = headPatientText;
        // The tag must be read now, at request time. Reading it later would match whatever message
        // the recycled row shows by then.
        this.shown = patientHeadText.getTag();
    }

    @Override
    public void onDoctorLoaded(Api_DOCTOR_DoctorEntity doctorEntity) {
        // The callback may arrive on any thread, so the view work is posted through runOnUiThread.
        activity.runOnUiThread(new DoctorInfoUpdater(this, doctorEntity));
    }
}

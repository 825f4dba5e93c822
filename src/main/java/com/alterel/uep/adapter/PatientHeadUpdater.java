/*
 * Runs on the UI thread after PatientInfoCallback receives patient details, and updates the head
 * icon and caption in that callback's MessageViewHolder.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

/**
 * Sets the row's head image and caption, while the row still shows this message, for three cases:
 * image URL, patient without image, and no patient.
 */
class PatientHeadUpdater implements Runnable {
    final PatientInfoCallback parent;
    final Api_DOCTOR_PatientBasicEntity patient;

    PatientHeadUpdater(PatientInfoCallback parent, Api_DOCTOR_PatientBasicEntity patient) {
        this.parent = parent;
        this.patient = patient;
    }

    @Override
    public void run() {
        // The caption view's tag records which message the holder currently shows. If the row was
        // recycled for another message before the load finished, the update is dropped so it
        // cannot overwrite the newer row.
        if (this.parent.holder.headerName.getTag() != this.parent.message) return;
        if (this.patient != null && this.patient.headImg != null) {
            this.parent.holder.headerIcon.setDefaultResourceId(R.drawable.usericon);
            this.parent.holder.headerIcon.loadImage(this.patient.headImg + "@200w_1l_2o");
        } else if (this.patient != null) {
            // Without an image, the drawable is chosen from the sender id and the caption shows
            // the last two characters of the sender nickname. Both values come from the message,
            // not the patient.
            this.parent.holder.headerIcon.setImageResource(CacheDateUtils.getHeadDrawable(this.parent.message.fromUserId));
            this.parent.holder.headerName.setText(CacheDateUtils.lastTwoChars(this.parent.message.fromNick));
        } else {
            this.parent.holder.headerName.setText("");
            this.parent.holder.headerIcon.setImageResource(R.drawable.usericon);
        }
    }
}

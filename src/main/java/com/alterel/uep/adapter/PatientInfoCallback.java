/*
 * Receives patient details for one message row and hands them to PatientHeadUpdater through the
 * owner's activity. The holder and message kept here let the updater check that the row still
 * shows this message.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.PatientDetailsListener;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

class PatientInfoCallback implements PatientDetailsListener {
    final ChatAdapter owner;
    final MessageViewHolder holder;
    final Api_SESSION_SessionMessage message;

    PatientInfoCallback(ChatAdapter owner, MessageViewHolder holder, Api_SESSION_SessionMessage msg) {
        this.owner = owner;
        this.holder = holder;
        this.message = msg;
    }

    @Override
    public void onPatientLoaded(Api_DOCTOR_PatientBasicEntity patient) {
        // Posting through runOnUiThread keeps the view changes on the UI thread, whatever thread
        // delivers the result.
        this.owner.activity.runOnUiThread(new PatientHeadUpdater(this, patient));
    }
}

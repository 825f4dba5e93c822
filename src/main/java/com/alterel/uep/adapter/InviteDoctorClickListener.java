/*
 * Invite-button click handler bound to one doctor; it calls the adapter's FriendSelectListener
 * with that doctor only when a listener is set and the doctor's applyFlag is 0, so clicks on
 * waiting doctors do nothing.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

class InviteDoctorClickListener implements View.OnClickListener {
    final InvitateFriendAdapter adapter;
    final Api_DOCTOR_User user;

    InviteDoctorClickListener(InvitateFriendAdapter adapter, Api_DOCTOR_User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.inviteListener != null && this.user.applyFlag == 0) {
            this.adapter.inviteListener.onInviteDoctor(this.user);
        }

    }
}

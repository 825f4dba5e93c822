/*
 * Handles taps on the action button in DoctorInfoAdapter rows. A tap passes that row's doctor to
 * the adapter's DoctorInfoCallback. The callback is read from the adapter at click time, so a
 * listener set after the rows were drawn still receives taps.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;

class DoctorActionClickListener implements View.OnClickListener {
    final DoctorInfoAdapter adapter;
    final Api_FRIEND_DoctorInfoEntity doctor;

    DoctorActionClickListener(DoctorInfoAdapter adapter, Api_FRIEND_DoctorInfoEntity doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View v) {
        // If no callback is registered, the tap is dropped with no other effect.
        if (this.adapter.listener != null) {
            this.adapter.listener.onDoctorInfoAction(this.doctor);
        }
    }
}

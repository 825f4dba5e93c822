/*
 * Click handler that passes the QR code of the doctor entity captured at construction to the
 * activity's share dialog; qrCode is read when the tap happens, not when the listener is built.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

class AddFriendQrClickListener implements View.OnClickListener {
    final AddFriendActivity activity;
    final Api_DOCTOR_DoctorEntity entity;

    AddFriendQrClickListener(AddFriendActivity activity, Api_DOCTOR_DoctorEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        activity.showShareDialog(entity.qrCode);
    }
}

/*
 * Click handler that asks MyActivity to share the doctor's QR code under MyActivity.fallbackScene.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

class ShareQrCodeListener implements View.OnClickListener {

    final Api_DOCTOR_DoctorEntity doctor;

    final MyActivity activity;

    ShareQrCodeListener(MyActivity activity, Api_DOCTOR_DoctorEntity doctor) {
        this.activity = activity;
        this.doctor = doctor;
    }

    public void onClick(View v) {
        // With no doctor, null is passed as the content and the call is still made.
        activity.shareByScene(doctor == null ? null : doctor.qrCode, MyActivity.fallbackScene);
    }
}

/*
 * Runs on the UI thread after a successful license upload and then sends a Doctor_UpdateDoctorInfo
 * request through the license activity.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;

class UploadSuccessRunnable implements Runnable {
    final LicenseUploadListener listener;

    UploadSuccessRunnable(LicenseUploadListener uploadListener) {
        listener = uploadListener;
    }

    @Override
    public void run() {
        listener.activity.getContent(Doctor_UpdateDoctorInfo.class.getName());
    }
}

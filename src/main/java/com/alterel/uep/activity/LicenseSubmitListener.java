/*
 * Uploads the chosen image for the screen's mode. "LICENSE" uploads unless the cached doctor has
 * status 1, and "IDCARD" uploads unless idCardStatus is 1. A missing doctor entity allows the
 * upload, and any other type does nothing.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.util.MainApplication;

class LicenseSubmitListener implements View.OnClickListener {
    final DoctorLicenseActivity activity;

    LicenseSubmitListener(DoctorLicenseActivity doctorlicenseactivity) {
        activity = doctorlicenseactivity;
    }

    @Override
    public void onClick(View view) {
        if ("LICENSE".equals(activity.type)) {
            if (MainApplication.getInstance().getDoctorEntity() == null || MainApplication.getInstance().getDoctorEntity().status != 1) {
                activity.uploadImage(activity.imagePath);
            }
        } else if ("IDCARD".equals(activity.type) && (MainApplication.getInstance().getDoctorEntity() == null || MainApplication.getInstance().getDoctorEntity().idCardStatus != 1)) {
            activity.uploadImage(activity.imagePath);
        }
    }
}

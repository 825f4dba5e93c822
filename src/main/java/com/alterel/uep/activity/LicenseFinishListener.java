/*
 * Closes the license screen on tap without uploading or submitting any image chosen so far.
 */
package com.alterel.uep.activity;

import android.view.View;

class LicenseFinishListener implements View.OnClickListener {
    final DoctorLicenseActivity activity;

    LicenseFinishListener(DoctorLicenseActivity doctorlicenseactivity) {
        activity = doctorlicenseactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

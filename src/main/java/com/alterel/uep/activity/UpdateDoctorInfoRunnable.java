/*
 * Sends a Doctor_UpdateDoctorInfo request through the activity held by AddBankCardCallback. The
 * field named activity holds that callback, not an activity.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;

class UpdateDoctorInfoRunnable implements Runnable {
    final AddBankCardCallback activity;

    UpdateDoctorInfoRunnable(AddBankCardCallback addbankcardcallback) {
        activity = addbankcardcallback;
    }

    @Override
    public void run() {
        activity.activity.getContent(Doctor_UpdateDoctorInfo.class.getName());
    }
}

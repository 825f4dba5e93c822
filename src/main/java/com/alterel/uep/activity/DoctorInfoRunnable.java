/*
 * Runnable that asks MyActivity to fetch the doctor's information through a Doctor_GetDoctorInfo
 * request.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;

class DoctorInfoRunnable implements Runnable {

    final MyActivity activity;

    DoctorInfoRunnable(MyActivity activity) {
        this.activity = activity;
    }


    public void run() {
        // The request class name is the key getContent uses to choose the request.
        activity.getContent(Doctor_GetDoctorInfo.class.getName());
    }

}

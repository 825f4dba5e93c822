/*
 * Dialog button handler that sends a Doctor_IsBusy request with the flag "0" through
 * MyActivity.getContent. It keeps the existing autoReply text.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Doctor_IsBusy;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;

class BusyOnCancelListener implements DialogInterface.OnClickListener {
    final MyActivity activity;

    final Api_DOCTOR_BusyEntity busyEntity;

    BusyOnCancelListener(MyActivity activity, Api_DOCTOR_BusyEntity busyEntity) {
        this.activity = activity;
        this.busyEntity = busyEntity;
    }

    /**
     * The progress dialog opens before the request so it is showing while the request is sent; the
     * autoReply is passed on unchanged.
     */
    public void onClick(DialogInterface dialog, int which) {
        activity.showProgressDlg();
        activity.getContent(Doctor_IsBusy.class.getName(),
                "0", busyEntity.autoReply);
    }
}

/*
 * Dialog button handler that sends a Doctor_IsBusy request with the flag "1" through
 * MyActivity.getContent. It keeps the entity's autoReply text.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Doctor_IsBusy;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;

class BusyOnConfirmListener implements DialogInterface.OnClickListener {
    final Api_DOCTOR_BusyEntity busyEntity;

    final MyActivity activity;

    BusyOnConfirmListener(MyActivity activity, Api_DOCTOR_BusyEntity busyEntity) {
        this.activity = activity;
        this.busyEntity = busyEntity;
    }

    /**
     * Sends the same request as BusyOnCancelListener, but with "1" in place of "0"; the progress
     * dialog is shown first.
     */
    public void onClick(DialogInterface dialog, int which) {
        activity.showProgressDlg();
        activity.getContent(Doctor_IsBusy.class.getName(),
                "1", busyEntity.autoReply);

    }


}

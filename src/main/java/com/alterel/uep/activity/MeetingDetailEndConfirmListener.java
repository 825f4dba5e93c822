/*
 * Runs when the end-conference confirmation is accepted: it shows a progress dialog, then starts
 * the finish-conference request through the detail activity, reached via the click listener that
 * created this object. It does not check which button was pressed.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Conference_FinishConf;

class MeetingDetailEndConfirmListener implements DialogInterface.OnClickListener {
    final MeetingDetailEndClickListener parent;

    MeetingDetailEndConfirmListener(MeetingDetailEndClickListener meetingDetailEndClickListener) {
        parent = meetingDetailEndClickListener;
    }


    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        parent.activity.showProgressDlg();
        String value = Conference_FinishConf.class.getName();
        parent.activity.getContent(value);
    }
}

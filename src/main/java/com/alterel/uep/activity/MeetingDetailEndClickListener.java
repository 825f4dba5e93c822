/*
 * Shows a confirmation alert before the conference is ended. Only the confirm button gets a
 * listener, MeetingDetailEndConfirmListener, which reaches the activity through this object; the
 * cancel button has no listener here.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class MeetingDetailEndClickListener implements View.OnClickListener {
    final MeetingDetailActivity activity;

    MeetingDetailEndClickListener(MeetingDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // The message asks whether to end this conference call.
        String message = "确认结束本次电话会议吗？";
        int dialogTitle = R.string.dialogtitle;
        int cancelText = R.string.cancel;
        int okText = R.string.confirm;
        MeetingDetailEndConfirmListener listener = new MeetingDetailEndConfirmListener(this);
        activity.showAlertDlg2(
            message, dialogTitle, cancelText, 
            null, okText, listener, 
            false);
    }
}

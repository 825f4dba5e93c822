/*
 * Confirm handler for doctor selection: it requires at least one selected doctor, then shows a
 * progress dialog and asks the activity to run the session-creation request.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Session_CreateSession;

class DoctorConfirmListener implements View.OnClickListener {
    final SelectDoctorActivityV2 activity;

    DoctorConfirmListener(SelectDoctorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null adapter counts as no selection, and only a toast is shown.
        if (activity.adapter == null || activity.adapter.selectedUsers.size() <= 0) {
            activity.showToast("请选择参与医生");
            return;
        }
        activity.showProgressDlg();
        activity.getContent(Session_CreateSession.class.getName());
    }
}

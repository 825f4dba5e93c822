/*
 * Starts a session from the doctor page: shows a progress dialog, then asks the activity to run
 * Session_CreateSession with no extra argument.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Session_CreateSession;

class StartSessionClickListener implements View.OnClickListener {

    final DoctorDetailActivity activity;

    /**
     * @param activity  DoctorDetailActivity
     */
    StartSessionClickListener(DoctorDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.showProgressDlg();
        activity.getContent(Session_CreateSession.class.getName());

    }
}

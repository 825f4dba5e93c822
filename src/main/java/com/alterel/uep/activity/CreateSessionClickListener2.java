/*
 * Starts a session with the shown doctor: shows a progress dialog, then asks the activity to run
 * Session_CreateSession with the doctor's user id as text.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.logger.DebugLogCat;

class CreateSessionClickListener2 implements View.OnClickListener {

    final CorpTeamMemberDetailInfoActivity activity;

    /**
     * @param activity  CorpTeamMemberDetailInfoActivity
     */
    CreateSessionClickListener2(CorpTeamMemberDetailInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.showProgressDlg();
        // "" + userId turns the long into a string, e.g. 15 becomes "15"; doctorInfo must be
        // non-null here.
        activity.getContent(Session_CreateSession.class.getName(), "" + activity.doctorInfo.userId);
        DebugLogCat.LogDbg("SJQ", "button click: id: " + activity.doctorInfo.userId);

    }
};

/*
 * Continuation run after the session load that chooses the detail screen's next step from
 * activity.session, not from the task result. With no stored session it shows progress and
 * requests the session list from the server. Otherwise it builds the session view, refreshes the
 * members, and then sets up either the patient views or the group view.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.request.Session_GetSessions;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;

import bolts.Continuation;
import bolts.Task;

class SessionDetailCallback implements Continuation {
    final SessionDetailActivity activity;

    SessionDetailCallback(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task arg1) {
        return onSessionLoaded(arg1);
    }

    public Void onSessionLoaded(Task<Api_SESSION_Session> task) {
        if (activity.session == null) {
            activity.showProgressDlg();
            activity.getContent(Session_GetSessions.class.getName());
        } else {
            activity.initSessionView();
            activity.getCacheRefresh(Session_GetUsers.class.getName());

            // Type 2 sessions get the patient views, and patient details are requested with the
            // related patient id passed as a string.
            if (activity.session.type == 2) {
                activity.initPatientView();
                activity.loadPatientInfo();
                activity.getContent(Doctor_GetPatientDetails.class.getName(), activity.session.relatedPatientId + "");
            } else {
                activity.initGroupView();
            }
        }

        return null;
    }
}

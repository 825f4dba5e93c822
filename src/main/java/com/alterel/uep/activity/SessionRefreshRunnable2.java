/*
 * Applies a session list from the server to the detail screen. It walks the response until it
 * finds the session whose id equals the activity's sessionId, makes that the current session,
 * fills the name and both switches, refreshes members, and builds the patient or group views. Each
 * non-matching entry met before the match is saved to LocalDataStore and triggers loadSession, but
 * only when a current session already exists.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;
import com.alterel.uep.data.LocalDataStore;

class SessionRefreshRunnable2 implements Runnable {
    final SessionDetailActivity activity;
    final Api_SESSION_Session_ArrayResp response;

    SessionRefreshRunnable2(SessionDetailActivity activity, Api_SESSION_Session_ArrayResp response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        for (Api_SESSION_Session sessionObj : response.value) {

            if (sessionObj.id == activity.sessionId) {
                activity.session = sessionObj;

                activity.nameEdit.setText(activity.session.name);

                // messageDisturb 0 checks the switch, matching MessageDisturbCheckListener, and
                // showTop 1 checks the top switch, matching ShowTopCheckListener.
                if (activity.session != null && activity.session.messageDisturb == 0) {
                    activity.disturbSwitch.setChecked(true);
                } else {
                    activity.disturbSwitch.setChecked(false);
                }

                if (activity.session != null && activity.session.showTop == 1) {
                    activity.topSwitch.setChecked(true);
                } else {
                    activity.topSwitch.setChecked(false);
                }

                activity.getCacheRefresh(Session_GetUsers.class.getName());

                if (activity.session != null && activity.session.type == 2) {
                    activity.patientLayout.setVisibility(View.VISIBLE);
                    activity.getContent(Doctor_GetPatientDetails.class.getName(), activity.session.relatedPatientId + "");
                }

                activity.initSessionView();
                if (activity.session.type == 2) {
                    activity.initPatientView();
                    activity.loadPatientInfo();
                } else {
                    activity.initGroupView();
                }

                // Stopping here means entries after the match are neither saved nor reloaded.
                break;
            } else {
                if (activity.session != null) {
                    LocalDataStore.getInstance().saveSession(sessionObj);
                    activity.loadSession();
                }
            }
        }
    }

}

/*
 * Handler, bound to the creating thread's looper, for the session detail screen. Message 100
 * reloads the member list through Session_GetUsers, but only while the activity's actionType is
 * session_detail. Every other message is ignored.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

import com.alterel.uep.client.api.request.Session_GetUsers;

class SessionDetailHandler extends Handler {
    final SessionDetailActivity activity;

    SessionDetailHandler(SessionDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // reload the session members
        case 100:
            if ("session_detail".equals(activity.actionType)) {
                activity.getContent(Session_GetUsers.class.getName());
            }
            break;
        default:
            break;
        }
    }
}

/*
 * Continuation run after a session has been created. It looks up the cached session info, opens
 * ChatListActivity for that session with type 0 and actionType doctor, and closes the selection
 * activity.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;

class OpenChatCallable implements Continuation {
    final SelectDoctorActivityV2 activity;
    final Api_SESSION_Session session;

    OpenChatCallable(SelectDoctorActivityV2 activity, Api_SESSION_Session session) {
        this.activity = activity;
        this.session = session;
    }

    @Override
    public Object then(Task task) {
        // Delegates to openChat and returns its null result.
        return openChat(task);
    }

    public Void openChat(Task<Void> task) {
        SessionInfo info = SessionManager.getInstance().getSessionInfo(session.id);
        Intent intent = new Intent(activity, ChatListActivity.class);

        // When cached session info exists, its groupDesc overwrites this name, since both use the
        // same extra key.
        if (activity.friendsResp != null) {
            intent.putExtra("name", session.name);
        }
        if (info != null) {
            intent.putExtra("name", info.groupDesc);
        }
        intent.putExtra("sessionId", session.id);
        intent.putExtra("type", 0);
        intent.putExtra("actionType", "doctor");
        activity.startActivity(intent);
        activity.finish();
        return null;
    }
}

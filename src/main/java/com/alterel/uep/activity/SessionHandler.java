/*
 * Handler for the session activity's messages. Message 0 runs the Session_ApplyJoinSession request
 * through getContent, and message 1 starts a SessionLoadTask2 with argument 9999. Any other code
 * is ignored.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

import com.alterel.uep.client.api.request.Session_ApplyJoinSession;
import com.alterel.uep.data.LocalDataStore;

class SessionHandler extends Handler {

    final SessionActivity activity;

    SessionHandler(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            this.activity.getContent(Session_ApplyJoinSession.class.getName());
            break;
        case 1:
            // touches the local store singleton before loading
            LocalDataStore.getInstance();
            // This is the same load that SessionLoader performs when it runs.
            new SessionLoadTask2(activity).execute(9999);
            break;
        }
    }
}

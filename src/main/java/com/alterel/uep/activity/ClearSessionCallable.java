/*
 * Callable that acts only when LocalDataStore holds a copy of the activity's session. It then
 * resets the cached SessionInfo's modified time to 0, when such an entry exists, and passes the
 * stored session back through SessionManager.updateSession. Without a stored session it does
 * nothing, and it always returns null.
 */
package com.alterel.uep.activity;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.data.LocalDataStore;

import java.util.concurrent.Callable;

class ClearSessionCallable implements Callable<Object> {
    
    final SessionDetailActivity activity;

    ClearSessionCallable(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        Api_SESSION_Session session = LocalDataStore.getInstance().getSession(activity.sessionId);

        if (session != null) {
            SessionInfo sessionInfo = SessionManager.getInstance().getSessionInfo(activity.sessionId);
            if (sessionInfo != null) {
                sessionInfo.modifiedTime = 0L;
            }
            SessionManager.getInstance().updateSession(session);
        }
        
        return null;
    }

}

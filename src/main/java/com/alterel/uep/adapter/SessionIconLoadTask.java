/*
 * Background job getChildView submits once per uncached group avatar of a session that is not type
 * 2, 6 or 10; it only asks SessionManager to force an icon update.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

class SessionIconLoadTask implements Callable {
    final SessionExpandableAdapter adapter;
    final SessionInfo session;

    SessionIconLoadTask(SessionExpandableAdapter adapter, SessionInfo session) {
        this.adapter = adapter;
        this.session = session;
    }

    public Object call() {
        return loadIcon();
    }

    public Void loadIcon() {

        SessionManager.getInstance().forceUpdateIcon(session.id, 1);
        return null;
    }

}

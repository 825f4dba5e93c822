/*
 * Background job getChildView submits once per uncached icon key of a type 10 session; its only
 * work is asking SessionManager to force an icon update for the session id.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

class PublicIconLoadTask implements Callable {
    final SessionExpandableAdapter adapter;
    final SessionInfo session;

    PublicIconLoadTask(SessionExpandableAdapter adapter, SessionInfo session) {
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

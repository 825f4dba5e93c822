/*
 * Callable whose only effect is to clear the SessionManager cache; call forwards to
 * refreshInvites, which returns null, and the stored fragment is never read.
 */
package com.alterel.uep.patient;

import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

class RefreshInvitesTask implements Callable {
    public Object call() {
        return refreshInvites();
    }
    public Void refreshInvites() {
        SessionManager.getInstance().clearCache();
        return null;
    }
    final SessionListFragment fragment;
    RefreshInvitesTask(SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

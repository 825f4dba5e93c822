/*
 * Callable that reports whether session activity needs attention. It returns true when
 * SessionManager has new session invites, unread patient sessions or unread group sessions.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

class ServiceStatusLoader implements Callable {
    final MainTabActivity activity;

    ServiceStatusLoader(MainTabActivity activity) {
        this.activity = activity;
    }

    public Object call() {
        return getServiceStatus();
    }

    public Boolean getServiceStatus() {
        // The checks short-circuit, so later ones are skipped once one of them is true.
        if (SessionManager.getInstance().hasNewSessionInvites() || SessionManager.getInstance().hasUnreadPatientSessions() || SessionManager.getInstance().hasUnreadGroupSessions()) {
            return true;
        }
        return false;
    }
}

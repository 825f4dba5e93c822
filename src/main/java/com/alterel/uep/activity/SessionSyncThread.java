/*
 * Thread whose run asks the SessionManager singleton to sync sessions, keeping that work off the
 * thread that starts it.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

class SessionSyncThread extends Thread {

    final SessionActivity activity;

    SessionSyncThread(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        SessionManager.getInstance().syncSessions();
    }
}

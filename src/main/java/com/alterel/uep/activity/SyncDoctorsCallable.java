package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;

import java.util.concurrent.Callable;

/**
 * Refreshes the session manager, for running off the main thread.
 */
class SyncDoctorsCallable implements Callable<Void> {
    final SelectDoctorActivityV2 activity;
    final Api_SESSION_Session session;

    SyncDoctorsCallable(SelectDoctorActivityV2 activity, Api_SESSION_Session session) {
        this.activity = activity;
        this.session = session;
    }

    @Override
    public Void call() {
        return syncDoctors();
    }

    public Void syncDoctors() {
        // The new session is stored with the name built from its doctors (the sync alone stores
        // it under its id until the dispatcher builds it), so the chat opens with that title.
        SessionManager.getInstance().updateSession(session);
        SessionManager.getInstance().syncSessions();
        // Returns null because the Callable type is Void.
        return null;
    }
}

package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

/**
 * Refreshes the session manager, for running off the main thread.
 */
class SyncDoctorsCallable implements Callable<Void> {
    final SelectDoctorActivityV2 activity;

    SyncDoctorsCallable(SelectDoctorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public Void call() {
        return syncDoctors();
    }

    public Void syncDoctors() {
        SessionManager.getInstance().clearCache();
        // Returns null because the Callable type is Void.
        return null;
    }
}

/*
 * Callable<Void> that runs SessionManager.syncSessions and returns null. It reads nothing from the
 * activity it holds.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

class FinishSyncTask implements Callable<Void> {
    final ShowVisitActivity activity;

    FinishSyncTask(ShowVisitActivity activity) {
        this.activity = activity;
    }

    public Void finishSync() {
        SessionManager.getInstance().syncSessions();
        return null;
    }

    public Void call() {
        return finishSync();
    }
}

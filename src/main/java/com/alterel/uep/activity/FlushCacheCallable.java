/*
 * Callable whose call delegates to flushCache. flushCache asks the SessionManager singleton to
 * sync sessions and returns null, so the task carries no result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

class FlushCacheCallable implements Callable {
    final SelectPatientActivity activity;

    FlushCacheCallable(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return flushCache();
    }

    public Void flushCache() {
        SessionManager.getInstance().syncSessions();
        return null;
    }
}

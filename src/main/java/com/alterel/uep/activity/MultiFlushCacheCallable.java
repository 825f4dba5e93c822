/*
 * Callable whose call delegates to flushCache. flushCache asks the SessionManager singleton to
 * sync sessions and returns null, so the task yields no result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

class MultiFlushCacheCallable implements Callable {
    final SelectPatientMulitActivity activity;

    MultiFlushCacheCallable(SelectPatientMulitActivity activity) {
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

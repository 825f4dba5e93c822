/*
 * Callable that, when run, asks the SessionManager singleton to sync sessions and returns null;
 * call only delegates to syncPatientData.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

/**
 * Declared as a raw Callable, so callers receive an Object result, which is always null here.
 */
class PatientDataSyncCallable implements Callable {

    final PatientDetailActivity activity;

    PatientDataSyncCallable(PatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void call(){
        return syncPatientData();
    }

    public Void syncPatientData() {
        SessionManager.getInstance().syncSessions();
        return null;
    }
}

/*
 * Loader that reads the session for the activity's sessionId from LocalDataStore, stores it in
 * activity.session and also returns it. A following continuation can therefore inspect either the
 * task result or the field, both null when nothing is stored.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.data.LocalDataStore;

import java.util.concurrent.Callable;

class LoadSessionCallable implements Callable {
    final SessionDetailActivity activity;

    LoadSessionCallable(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return loadSession();
    }

    public Api_SESSION_Session loadSession() {
        
        activity.session = LocalDataStore.getInstance().getSession(
                activity.sessionId);

        return activity.session;
    }
}

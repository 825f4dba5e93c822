/*
 * Runnable that starts a SessionLoadTask2 for the session activity with argument 9999, the same
 * load as message 1 in SessionHandler.
 */
package com.alterel.uep.activity;

import com.alterel.uep.data.LocalDataStore;

class SessionLoader implements Runnable {

    final SessionActivity activity;

    SessionLoader(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // touches the local store singleton before loading
        LocalDataStore.getInstance();
        new SessionLoadTask2(this.activity).execute(9999);
    }
}

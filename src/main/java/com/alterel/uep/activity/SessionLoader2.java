/*
 * Background loader that reads the chat screen's current session from LocalDataStore by sessionId
 * when call() runs. call() returns it untyped and getSession() returns it typed.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.data.LocalDataStore;

import java.util.concurrent.Callable;

class SessionLoader2 implements Callable {
    final ChatListActivity activity;

    SessionLoader2(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return getSession();
    }

    public Api_SESSION_Session getSession() {
        return LocalDataStore.getInstance().getSession(activity.sessionId);
    }
}

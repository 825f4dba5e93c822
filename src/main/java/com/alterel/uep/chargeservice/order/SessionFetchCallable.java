/*
 * Background step of opening a chat: asks SessionManager to create a session with the given user.
 * OpenChatContinuation ignores a null result.
 */
package com.alterel.uep.chargeservice.order;

import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;

import java.util.concurrent.Callable;

class SessionFetchCallable implements Callable<Api_SESSION_Session>{

    final OrderListAdapter adapter;
    final Long userId;

    SessionFetchCallable(OrderListAdapter adapter, Long userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public Api_SESSION_Session call() {
        return fetchSession();
    }

    public Api_SESSION_Session fetchSession(){
        // Runs on the background executor, off the UI thread.
        return SessionManager.getInstance().createSession(userId);
    }
}

/*
 * Runs on the UI thread after SessionFetchCallable and starts the chat screen for the returned
 * session, using the name passed to openChatWithUser.
 */
package com.alterel.uep.chargeservice.order;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;

import bolts.Continuation;
import bolts.Task;

class OpenChatContinuation implements Continuation<Api_SESSION_Session,Object> {

    final OrderListAdapter adapter;
    final String name;

    OpenChatContinuation(OrderListAdapter adapter, String name) {
        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public Object then(Task<Api_SESSION_Session> task) {
        Api_SESSION_Session session = task.getResult();
        // A null session opens nothing.
        if(session!=null){
            adapter.startChatActivity(session.id,name);
        }

        return null;
    }
}

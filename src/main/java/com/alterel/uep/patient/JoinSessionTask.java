/*
 * Continuation run after an earlier task: it asks the fragment to refetch pending session invites
 * and posts a "session" update to the session screen.
 */
package com.alterel.uep.patient;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.client.api.request.Session_ApplyJoinSession;
import com.alterel.uep.service.UpdateNotifier;

/**
 * 重新获取会话邀请并通知会话页面
 */
class JoinSessionTask implements Continuation {
    /**
     * Bridge for the Continuation interface; it forwards to joinSession and returns its null result.
     */
    @Override
    public Object then(Task task) {
        return joinSession(task);
    }
    public Void joinSession(Task<Void> task) {
        // The task argument is never read, so its result or error has no effect on what is
        // requested.
        fragment.getContent(new String[] { Session_ApplyJoinSession.class.getName() });
        UpdateNotifier.getInstance().postUpdate(SessionActivity.class.getName(), "session");
        return null;
    }
    final SessionListFragment fragment;
    JoinSessionTask(SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

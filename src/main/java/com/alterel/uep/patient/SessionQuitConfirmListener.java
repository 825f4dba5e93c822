/*
 * Action sheet listener for the delete-session menu. Picking the first item requests
 * Session_QuitSession with the session id through the owning long-click listener's fragment;
 * cancel and any other index do nothing.
 */
package com.alterel.uep.patient;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.client.api.request.Session_QuitSession;
import com.alterel.uep.view.ActionSheetListener;

class SessionQuitConfirmListener implements ActionSheetListener {
    final SessionInfo session;
    final SessionLongClickListener owner;
    @Override
    public void onCancel() {
        // empty
    }
    @Override
    public void onItemClick(int index) {
        if (index == 0) {
            owner.fragment.getContent(Session_QuitSession.class.getName(), "" + session.id);
        }
    }
    SessionQuitConfirmListener(SessionLongClickListener owner, SessionInfo session) {
        super();
        this.owner = owner;
        this.session = session;
    }
}

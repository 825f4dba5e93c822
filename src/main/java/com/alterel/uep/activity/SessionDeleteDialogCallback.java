/*
 * Receives the choice from the long-press menu for one session. Option 0, the menu's only entry,
 * posts a SessionQuitRunnable for that session to the activity's handler, and cancelling does
 * nothing.
 */
package com.alterel.uep.activity;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.view.ActionSheetListener;

class SessionDeleteDialogCallback implements ActionSheetListener {

    final SessionItemLongClickListener parent;
    final SessionInfo session;

    SessionDeleteDialogCallback(SessionItemLongClickListener parent,
            SessionInfo session) {
        this.parent = parent;
        this.session = session;
    }

    @Override
    public void onItemClick(int opt) {
        if (opt == 0) {
            this.parent.activity.handler.post(new SessionQuitRunnable(this));
        }
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Runnable posted after the delete menu choice: asks the session activity to run the
 * Session_QuitSession request with the chosen session's id as a string.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Session_QuitSession;

class SessionQuitRunnable implements Runnable {

    final SessionDeleteDialogCallback parent;

    SessionQuitRunnable(SessionDeleteDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.parent.activity.getContent(
                Session_QuitSession.class.getName(), this.parent.session.id
                        + "");
    }
}

/*
 * Closes the detail screen once the session manager reports that no meeting is active; while a
 * meeting is still active, it does nothing.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

class MeetingDetailFinishRunnable implements Runnable {
    final MeetingDetailActivity activity;

    MeetingDetailFinishRunnable(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean loggedIn = SessionManager.getInstance().isMeetingActive();
        if (!loggedIn) {
            activity.finish();
        }
    }
}

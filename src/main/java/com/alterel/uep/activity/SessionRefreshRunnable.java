/*
 * Runnable wrapper that calls the session activity's updateMeetingFloat, so the update can be
 * posted to a handler.
 */
package com.alterel.uep.activity;

class SessionRefreshRunnable implements Runnable {

    final SessionActivity activity;

    SessionRefreshRunnable(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.updateMeetingFloat();
    }
}

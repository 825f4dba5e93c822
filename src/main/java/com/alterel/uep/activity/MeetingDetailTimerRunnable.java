/*
 * Timed check on the detail screen. It closes the screen when no meeting is active. Otherwise it
 * counts runs in pollCount, and once the count is above 2 it clears the active flag and closes the
 * screen.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

class MeetingDetailTimerRunnable implements Runnable {
    final MeetingDetailActivity activity;

    MeetingDetailTimerRunnable(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean loggedIn = SessionManager.getInstance().isMeetingActive();
        if (!loggedIn) {
            activity.finish();
        } else {
            int conditionVar = activity.pollCount;
            // pollCount is read before it is incremented, so with a start value of 0 the fourth
            // run while still active ends the meeting; the count still grows after finish is
            // called.
            boolean conditionTrue = (conditionVar > 2);
            if (conditionTrue) {
                SessionManager.getInstance().setMeetingActive(false);
                activity.finish();
            }
            conditionVar = activity.pollCount;
            conditionVar += 1;
            activity.pollCount = conditionVar;
        }
    }
}

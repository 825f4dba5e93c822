/*
 * Timer callback that runs on the timer thread and only sends message 1 to the activity's UI
 * handler, so any view work happens on the thread where that handler's looper runs.
 */
package com.alterel.uep.activity;

import java.util.TimerTask;

class MeetingDetailTimerTask extends TimerTask {
    final MeetingDetailActivity activity;

    MeetingDetailTimerTask(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(1);
    }
}

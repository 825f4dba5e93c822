package com.alterel.uep.activity;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so it only posts message 1 to the UI handler.
 */
class MeetingDetailTimerTask extends TimerTask {
    final MeetingDetailActivity activity;

    MeetingDetailTimerTask(MeetingDetailActivity meetingDetailActivityXX) {
        activity = meetingDetailActivityXX;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(1);
    }
}

/*
 * Stops the refresh indicator on the creation screen's list; because it touches a view, it must
 * run on the UI thread.
 */
package com.alterel.uep.activity;

class MeetingCreateRefreshRunnable implements Runnable {
    final MeetingCreateActivity activity;

    MeetingCreateRefreshRunnable(MeetingCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.stopRefresh();
    }
}

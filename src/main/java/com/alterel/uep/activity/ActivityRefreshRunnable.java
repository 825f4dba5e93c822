/*
 * Runnable wrapper that calls the held activity's updateInviteTip when it runs.
 */
package com.alterel.uep.activity;

class ActivityRefreshRunnable implements Runnable {

    final MyActivity activity;

    ActivityRefreshRunnable(MyActivity activity) {
        this.activity = activity;
    }


    /**
     * Has no thread checks of its own, so it runs updateInviteTip on whichever thread executes it.
     */
    public void run() {
        activity.updateInviteTip();
    }

}

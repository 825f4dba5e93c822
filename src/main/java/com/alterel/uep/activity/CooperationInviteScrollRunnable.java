/*
 * Scrolls the invite screen's scrollView all the way to its right edge with
 * fullScroll(FOCUS_RIGHT) each time it runs.
 */
package com.alterel.uep.activity;

import android.view.View;

class CooperationInviteScrollRunnable implements Runnable {
    final CooperationInviteActivity activity;

    CooperationInviteScrollRunnable(CooperationInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}

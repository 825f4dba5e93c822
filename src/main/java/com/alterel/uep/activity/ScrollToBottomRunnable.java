/*
 * Scrolls doctorScrollView to its right end when run, so its rightmost content comes into view.
 */
package com.alterel.uep.activity;

import android.view.View;

class ScrollToBottomRunnable implements Runnable {
    final SelectDoctorActivityV2 activity;

    ScrollToBottomRunnable(SelectDoctorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doctorScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}

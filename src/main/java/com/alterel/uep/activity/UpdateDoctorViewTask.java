/*
 * Runnable that shows the first tab's tip when DoctorService reports a new group friend and hides
 * it otherwise. Any exception is caught and ignored, leaving the tip as it was.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

class UpdateDoctorViewTask implements Runnable {
    final MainTabActivity activity;

    UpdateDoctorViewTask(MainTabActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            if (DoctorService.getInstance().hasNewGroupFriend()) {
                this.activity.tabButton1Tip.setVisibility(View.VISIBLE);
            } else {
                this.activity.tabButton1Tip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}

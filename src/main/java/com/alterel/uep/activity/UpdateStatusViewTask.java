/*
 * Runnable that sets the third tab's tip from DoctorService. The tip is visible when there is a
 * new friend item or a recommend time update, and gone otherwise.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

class UpdateStatusViewTask implements Runnable {
    final MainTabActivity activity;

    UpdateStatusViewTask(MainTabActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            // The second check runs only when the first is false. An exception from either is
            // swallowed and leaves the tip untouched.
            if (DoctorService.getInstance().hasNewFriendItem() || DoctorService.getInstance().hasRecommendTimeUpdate()) {
                this.activity.tabButton3Tip.setVisibility(View.VISIBLE);
            } else {
                this.activity.tabButton3Tip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}

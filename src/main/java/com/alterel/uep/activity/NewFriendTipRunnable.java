/*
 * Sets the new-friend tip to visible or gone based on the doctor service's new-friend flag; unlike
 * the group tip, there is no null check on the tip view.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

class NewFriendTipRunnable implements Runnable {
    private final AddrBookActivity activity;

    NewFriendTipRunnable(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (DoctorService.getInstance().hasNewFriendItem()) {
            activity.newFriendsTip.setVisibility(View.VISIBLE);
        } else {
            activity.newFriendsTip.setVisibility(View.GONE);
        }
    }
}

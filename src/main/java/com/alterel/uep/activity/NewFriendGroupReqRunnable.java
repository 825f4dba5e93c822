/*
 * Syncs the tab 4 tip with DoctorService: visible when it reports new group invites, GONE
 * otherwise, so a stale tip is also hidden.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

/**
 * Shows the tab 4 tip for new colleague-group invites.
 */
class NewFriendGroupReqRunnable implements Runnable {
    final MainTabActivity activity;

    NewFriendGroupReqRunnable(MainTabActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.tabButton4Tip.setVisibility(DoctorService.getInstance().hasNewFriendGroupInvites() ? View.VISIBLE : View.GONE);
    }
}

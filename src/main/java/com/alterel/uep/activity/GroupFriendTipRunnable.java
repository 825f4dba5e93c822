/*
 * Shows the group-friend tip when the doctor service reports a new group friend and hides it
 * otherwise; both branches do nothing while the activity's tip view is null.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

class GroupFriendTipRunnable implements Runnable {
    private final AddrBookActivity activity;

    GroupFriendTipRunnable(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (DoctorService.getInstance().hasNewGroupFriend()) {
            if(activity.groupFriendsTip != null)
                activity.groupFriendsTip.setVisibility(View.VISIBLE);
        } else {
            if(activity.groupFriendsTip != null)
                activity.groupFriendsTip.setVisibility(View.GONE);
        }
    }
}

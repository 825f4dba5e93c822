/*
 * Sets the new-friend badge visible or gone according to DoctorService.hasNewFriendItem;
 * FriendFragment.update posts it to the UI thread because it changes a view.
 */
package com.alterel.uep.patient;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

class UpdateTipRunnable implements Runnable {
    UpdateTipRunnable(FriendFragment fragment) {
        this.fragment = fragment;
    }

    final FriendFragment fragment;
    @Override
    public void run() {
        if (DoctorService.getInstance().hasNewFriendItem()) {
            fragment.newFriendsTip.setVisibility(View.VISIBLE);
        } else {
            fragment.newFriendsTip.setVisibility(View.GONE);
        }
    }
}

/*
 * Makes the new-friend tip visible when the doctor service reports a new friend item; it never
 * hides the tip, so a visible tip stays visible.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

class NewFriendTipShowRunnable implements Runnable {
    private final AddrBookActivity activity;

    NewFriendTipShowRunnable(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (DoctorService.getInstance().hasNewFriendItem()) {
            activity.newFriendsTip.setVisibility(View.VISIBLE);
        }
    }
}

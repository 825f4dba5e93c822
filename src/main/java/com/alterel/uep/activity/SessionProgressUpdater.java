/*
 * Runnable that shows the session activity's group avatar view when DoctorService reports a new
 * group friend, and hides it otherwise.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

class SessionProgressUpdater implements Runnable {

    final SessionActivity activity;

    SessionProgressUpdater(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (DoctorService.getInstance().hasNewGroupFriend()) {
            // Both branches check groupAvatar for null, so running before that view exists changes
            // nothing.
            if (this.activity.groupAvatar != null) {
                this.activity.groupAvatar.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.activity.groupAvatar != null) {
                this.activity.groupAvatar.setVisibility(View.GONE);
            }
        }
    }
}

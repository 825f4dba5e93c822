/*
 * Closes the invite contact list screen when the back button is tapped, by finishing the activity
 * it was built with.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * Tap back button
 */

class InviteBackListener
        implements View.OnClickListener {
    final InviteMobileFriendListActivity activity;

    InviteBackListener(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Finishes the invite contact list activity when its close button is tapped, just as the back
 * listener does.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * Tap close button
 */

class InviteCloseListener
        implements View.OnClickListener {

    final InviteMobileFriendListActivity activity;

    InviteCloseListener(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

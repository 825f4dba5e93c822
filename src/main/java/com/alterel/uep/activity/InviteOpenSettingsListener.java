package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.util.CacheDateUtils;

/**
 * Opens this app's system settings page, where the contacts permission is granted.
 */
class InviteOpenSettingsListener implements DialogInterface.OnClickListener {
    final InviteMobileFriendListActivity activity;

    InviteOpenSettingsListener(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so every button given this listener opens the settings page.
        activity.startActivity(CacheDateUtils.getAppSettingsIntent(activity));
    }
}

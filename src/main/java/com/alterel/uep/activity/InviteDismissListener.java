/*
 * Dialog button handler that dismisses the dialog whose button was clicked, whichever button that
 * was.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

/**
 * Tap dismiss alert button
 */
class InviteDismissListener
        implements DialogInterface.OnClickListener {
    final InviteMobileFriendListActivity activity;

    InviteDismissListener(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

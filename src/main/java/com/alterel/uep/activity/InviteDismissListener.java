package com.alterel.uep.activity;

import android.content.DialogInterface;

/**
 * Tap dismiss alert button
 */
class InviteDismissListener
        implements DialogInterface.OnClickListener {
    final InviteMobileFriendListActivity activity;

    InviteDismissListener(InviteMobileFriendListActivity activity0) {
        activity = activity0;
    }

    /**
     * Only dismisses the dialog and leaves the activity open.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

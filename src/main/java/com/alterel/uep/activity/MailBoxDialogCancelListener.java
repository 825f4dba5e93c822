/*
 * Dialog button handler with an empty body, so tapping that button does nothing beyond the
 * dialog's own default handling.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

/**
 * Tap dialog dismiss button
 */
class MailBoxDialogCancelListener
        implements DialogInterface.OnClickListener {
    final MailBoxActivity activity;

    MailBoxDialogCancelListener(MailBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

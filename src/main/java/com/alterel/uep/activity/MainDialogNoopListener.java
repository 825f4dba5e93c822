/*
 * Dialog button handler with an empty body, so tapping that button does no work beyond the
 * dialog's own handling.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

/**
 * Tap dialog dismiss button
 */

class MainDialogNoopListener
        implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogNoopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

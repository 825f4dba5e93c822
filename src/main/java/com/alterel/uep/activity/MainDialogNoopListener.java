package com.alterel.uep.activity;

import android.content.DialogInterface;

/**
 * Tap dialog dismiss button
 */

class MainDialogNoopListener
        implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogNoopListener(MainActivity activity0) {
        activity = activity0;
    }

    /**
     * Empty on purpose; the click only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

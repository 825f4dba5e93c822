/*
 * Dismisses the alert dialog captured at construction when run, so the dialog can be closed by
 * posting this task to the UI thread.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;

class MeetingDetailDismissRunnable implements Runnable {
    final MeetingDetailActivity activity;
    final AlertDialog dialog;

    MeetingDetailDismissRunnable(MeetingDetailActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        dialog = alertDialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}

/*
 * Button handler for the activity's shared alert dialog. It forwards the click, with the which
 * code fixed at construction, to an optional dialog listener and then closes that dialog.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.view.View;

class AlertLeftClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final DialogInterface.OnClickListener listener;
    private final int which;

    AlertLeftClickListener(BaseActivity activity, DialogInterface.OnClickListener listener, int which) {
        this.activity = activity;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onClick(activity._alertDialog, this.which);
        }
        // Dismissal runs even when no listener was given, so every press closes the dialog.
        activity._alertDialog.dismiss();
    }
}

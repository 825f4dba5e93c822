/*
 * Turns a view click into a DialogInterface click on MainTabActivity's current dialog. The wrapped
 * listener, if there is one, is called with the stored which code first, and then the dialog is
 * dismissed.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.view.View;

class DialogButtonListener2 implements View.OnClickListener {
    final MainTabActivity activity;
    final DialogInterface.OnClickListener listener;
    final int which;

    DialogButtonListener2(MainTabActivity activity, DialogInterface.OnClickListener listener, int which) {
        this.activity = activity;
        this.listener = listener;
        this.which = which;
    }

    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onClick(this.activity.dialog, this.which);
        }
        // Runs after the callback on every click, so the listener sees the dialog still open and a
        // null listener still closes it.
        this.activity.dialog.dismiss();
    }
}

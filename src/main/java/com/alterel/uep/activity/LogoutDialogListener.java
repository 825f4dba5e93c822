/*
 * Confirm handler for the logout dialog. It asks the MainApplication singleton to log out, then
 * dismisses the dialog it was given.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.view.View;

import com.alterel.uep.util.MainApplication;

class LogoutDialogListener implements View.OnClickListener {
    final MainTabActivity activity;
    final AlertDialog dialog;

    LogoutDialogListener(MainTabActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Logout runs before dismissal, so the dialog stays up until this call returns.
        MainApplication.getInstance().logout();
        this.dialog.dismiss();
    }
}

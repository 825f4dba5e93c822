/*
 * Closes the dialog, then chooses how to carry on from the saved credentials and the network
 * state: log in again online, resume offline, or go to registration.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.request.Doctor_Login;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SharedDataStore;

/**
 * Dismiss the dialog and log in again with the saved account
 */

class MainLoginDialogListener
        implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    MainLoginDialogListener(MainActivity activity, AlertDialog alertdialog) {
        this.activity = activity;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // When the network is up and a positive user id, an account and a password are all saved,
        // the saved account and password are sent again through the login request.
        if (CommonUtils.isNetworkAvailable(activity) &&
                SharedDataStore.getInstance().getUserId() > 0 &&
                SharedDataStore.getInstance().getAccount() != null &&
                SharedDataStore.getInstance().getPassword() != null) {
            activity.getContent(Doctor_Login.class.getName(), SharedDataStore.getInstance().getAccount(), SharedDataStore.getInstance().getPassword());
        } else {
            // When offline with a saved user id, the local store switches to that user and the
            // main tab screen opens without contacting the server. Every other case, such as being
            // online with no saved password, clears the progress dialog and opens registration.
            if (!CommonUtils.isNetworkAvailable(activity) && SharedDataStore.getInstance().getUserId() > 0) {
                LocalDataStore.getInstance().switchUser(SharedDataStore.getInstance().getUserId());
                Intent intent = new Intent(activity, MainTabActivity.class);
                activity.startActivity(intent);
            } else {
                activity.removeProgressDlg();
                Intent intent = new Intent(activity, RegisterActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}

/*
 * Starts the update download from the update dialog. It shows the progress views, greys out and
 * disables the button so it cannot be pressed again, then requests the download with a progress
 * callback.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

/**
 * Tap download button in update dialog box
 */

class MainUpdateDownloadListener implements View.OnClickListener {
    final MainActivity activity;
    final Button button;
    final String title, message;
    final AlertDialog dialog;

    MainUpdateDownloadListener(MainActivity activity, Button btn, String t, String m, AlertDialog alertdialog) {
        this.activity = activity;
        button = btn;
        title = t;
        message = m;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressTip.setVisibility(View.VISIBLE);
        button.setEnabled(false);
        button.setTextColor(activity.getResources().getColor(R.color.lightgray));
        // The title and message from the constructor go to the application's request call. The
        // callback keeps this listener so it can reach the activity's handler and dismiss the
        // dialog when the download ends.
        MainApplication.getInstance().requestData(title, message, new MainDownloadProgressCallback(this));
    }
}

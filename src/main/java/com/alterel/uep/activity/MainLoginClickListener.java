/*
 * Opens the login screen when the login button is tapped and leaves the main activity running
 * underneath.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

/**
 * Tap login button
 */

class MainLoginClickListener
        implements View.OnClickListener {
    final MainActivity activity;

    MainLoginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}

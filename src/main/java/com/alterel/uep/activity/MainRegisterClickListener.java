/*
 * Opens the registration screen when the register button is tapped, without finishing the main
 * activity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

/**
 * Tap register button
 */

class MainRegisterClickListener
        implements View.OnClickListener {
    final MainActivity activity;

    MainRegisterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Opens the contrast screen and passes it, under "type", the integer resource id of the contrast2
 * string rather than its text.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

/**
 * Tap contrast button
 */

class MainContrastClickListener
        implements View.OnClickListener {
    final MainActivity activity;

    MainContrastClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ContrastActivity.class);
        intent.putExtra("type", R.string.contrast2);
        activity.startActivity(intent);
    }
}

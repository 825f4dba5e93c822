/*
 * Click handler for the floating overlay view that opens MeetingDetailActivity, using the activity
 * held by the FloatViewRunnable that built the overlay.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class FloatViewClickListener implements View.OnClickListener {
    private final FloatViewRunnable runnable;

    FloatViewClickListener(FloatViewRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(runnable.activity, MeetingDetailActivity.class);
        runnable.activity.startActivity(intent);
    }
}

/*
 * Closes the meeting creation screen when its close control is tapped, without setting any result
 * for the caller.
 */
package com.alterel.uep.activity;

import android.view.View;

class MeetingCreateCloseListener implements View.OnClickListener {
    final MeetingCreateActivity activity;

    MeetingCreateCloseListener(MeetingCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

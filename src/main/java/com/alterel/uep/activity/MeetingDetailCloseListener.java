/*
 * Closes the meeting detail screen when its close control is tapped; it sends no request to end
 * the conference.
 */
package com.alterel.uep.activity;

import android.view.View;

class MeetingDetailCloseListener implements View.OnClickListener {
    final MeetingDetailActivity activity;

    MeetingDetailCloseListener(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

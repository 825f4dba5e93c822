/*
 * Click listener that opens MeetingDetailActivity from the session activity with an intent
 * carrying no extras; the session screen stays open.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SessionMeetingListener implements View.OnClickListener {

    final SessionActivity activity;

    SessionMeetingListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(this.activity, MeetingDetailActivity.class);
        this.activity.startActivity(it);
    }
}

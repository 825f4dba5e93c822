/*
 * Opens the add-user screen for a result with request code 1; the creation screen's result handler
 * must check for that code to recognize the reply.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class MeetingCreateAddUserListener implements View.OnClickListener {
    final MeetingCreateActivity activity;

    MeetingCreateAddUserListener(MeetingCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MeetingAddUserActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}

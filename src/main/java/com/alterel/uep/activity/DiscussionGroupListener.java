/*
 * Opens SessionActivity in SELECT_MEETING_USER mode with request code 5. That code keeps its
 * result apart from codes 1 to 4, which the other pickers on MeetingAddUserActivity use.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class DiscussionGroupListener implements View.OnClickListener {
    final MeetingAddUserActivity activity;

    DiscussionGroupListener(MeetingAddUserActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SessionActivity.class);
        intent.putExtra("type", "SELECT_MEETING_USER");
        this.activity.startActivityForResult(intent, 5);
    }
}

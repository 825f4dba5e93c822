/*
 * Opens InviteMobileFriendListActivity in meeting mode with request code 3. The result can then be
 * told apart from the other MeetingAddUserActivity pickers.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class YouyiMobileListener implements View.OnClickListener {
    final MeetingAddUserActivity activity;

    YouyiMobileListener(MeetingAddUserActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, InviteMobileFriendListActivity.class);
        intent.putExtra("type", "meeting");
        this.activity.startActivityForResult(intent, 3);
    }
}

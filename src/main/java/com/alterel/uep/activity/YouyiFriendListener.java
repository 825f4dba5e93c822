/*
 * Opens SelectSessionDoctorActivity in meeting mode with a title and request code 1.
 * MeetingAddUserActivity can tell this result apart from the other pickers' codes 2 to 5.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class YouyiFriendListener implements View.OnClickListener {
    final MeetingAddUserActivity activity;

    YouyiFriendListener(MeetingAddUserActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SelectSessionDoctorActivity.class);
        // The long[] cast picks the array overload of putExtra, so sessionUsers is stored as an
        // explicit null.
        intent.putExtra("sessionUsers", (long[]) null);
        intent.putExtra("type", "meeting");
        intent.putExtra("title", "选择加入会议医生");
        this.activity.startActivityForResult(intent, 1);
    }
}

/*
 * Click handler on the meeting-time screen that opens MyScoreActivity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class MyScoreClickListener implements View.OnClickListener {

    final MeetingTimeActivity activity;

    MyScoreClickListener(MeetingTimeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Passes no extras; MyScoreActivity is opened as a plain screen.
        Intent intent = new Intent(activity, MyScoreActivity.class);
        activity.startActivity(intent);
    }

}

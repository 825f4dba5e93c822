/*
 * Click handler that closes MeetingTimeActivity.
 */
package com.alterel.uep.activity;

import android.view.View;

class BackClickListener4 implements View.OnClickListener {

    final MeetingTimeActivity activity;

    BackClickListener4(MeetingTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls finish, which ends the screen so the activity before it shows.
     */
    public void onClick(View v) {
        activity.finish();
    }

}

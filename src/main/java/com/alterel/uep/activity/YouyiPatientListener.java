/*
 * Opens SelectPatientActivity with request code 4, which is distinct from the codes used by the
 * other pickers on MeetingAddUserActivity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class YouyiPatientListener implements View.OnClickListener {
    final MeetingAddUserActivity activity;

    YouyiPatientListener(MeetingAddUserActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivityForResult(new Intent(this.activity, SelectPatientActivity.class), 4);
    }
}

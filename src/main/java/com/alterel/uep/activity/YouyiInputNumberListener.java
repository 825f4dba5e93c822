/*
 * Opens DialingActivity with request code 2, which is distinct from the codes the other pickers on
 * MeetingAddUserActivity use.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class YouyiInputNumberListener implements View.OnClickListener {
    final MeetingAddUserActivity activity;

    YouyiInputNumberListener(MeetingAddUserActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivityForResult(new Intent(this.activity, DialingActivity.class), 2);
    }
}

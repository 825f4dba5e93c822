/*
 * Click handler on the meeting creation screen that opens the balance screen; no result is
 * requested, so nothing comes back to the creation screen when it closes.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class MeetingCreateBalanceListener implements View.OnClickListener {
    final MeetingCreateActivity activity;

    MeetingCreateBalanceListener(MeetingCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MeetingBalanceActivity.class);
        activity.startActivity(intent);
    }
}

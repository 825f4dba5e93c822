/*
 * Click handler on the balance screen that opens the meeting creation screen with an explicit
 * intent; the balance screen is not finished and stays underneath it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class MeetingBalanceCreateListener implements View.OnClickListener {
    final MeetingBalanceActivity activity;

    MeetingBalanceCreateListener(MeetingBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MeetingCreateActivity.class);
        activity.startActivity(intent);
    }
}

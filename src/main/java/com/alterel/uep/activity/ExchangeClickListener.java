/*
 * Click handler on the meeting-time screen that opens the U-coin exchange screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class ExchangeClickListener implements View.OnClickListener {

    final MeetingTimeActivity activity;

    ExchangeClickListener(MeetingTimeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Passes no extras, so the exchange screen loads its own data.
        Intent intent = new Intent(activity, MeetingTimeExchangeActivity.class);
        activity.startActivity(intent);
    }

}

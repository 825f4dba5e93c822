/*
 * Click handler that closes MeetingTimeExchangeActivity.
 */
package com.alterel.uep.activity;

import android.view.View;

class ExchangeBackClickListener implements View.OnClickListener {

    final MeetingTimeExchangeActivity activity;

    ExchangeBackClickListener(MeetingTimeExchangeActivity activity) {
        this.activity = activity;
    }

    /**
     * finish ends this screen and returns to the one that opened it.
     */
    public void onClick(View v) {
        activity.finish();
    }

}

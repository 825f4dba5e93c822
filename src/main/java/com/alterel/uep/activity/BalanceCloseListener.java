/*
 * Click handler that closes the owning MeetingBalanceActivity by calling finish on it, whichever
 * view was tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class BalanceCloseListener implements View.OnClickListener {
    final MeetingBalanceActivity activity;

    BalanceCloseListener(MeetingBalanceActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}

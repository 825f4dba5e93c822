/*
 * Click handler on the balance screen that opens MyScoreActivity with an explicit intent. The
 * balance activity is not finished, so it stays on the back stack.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class BalanceScoreListener implements View.OnClickListener {
    final MeetingBalanceActivity activity;

    BalanceScoreListener(MeetingBalanceActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, MyScoreActivity.class));
    }
}

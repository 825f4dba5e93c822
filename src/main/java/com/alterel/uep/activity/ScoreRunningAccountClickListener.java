/*
 * Click handler that opens MyRunningAccountActivity, the screen served by the RunningAccount
 * listeners, without passing any extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我的流水账单
 */
class ScoreRunningAccountClickListener implements View.OnClickListener {
    private final MyScoreActivity activity;

    ScoreRunningAccountClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                MyRunningAccountActivity.class);
        activity.startActivity(intent);
    }
}

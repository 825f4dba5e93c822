/*
 * Back-button handler for the ranking screen; each click calls finish() on MyRankActivity.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * 我的排名界面返回事件
 */
class RankBackClickListener implements View.OnClickListener {
    private final MyRankActivity activity;

    RankBackClickListener(MyRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

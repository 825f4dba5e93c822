/*
 * Back handler for the score screen that calls finish() on MyScoreActivity when clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * 返回按钮监听事件
 */
class ScoreBackClickListener implements View.OnClickListener {
    private final MyScoreActivity activity;

    ScoreBackClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

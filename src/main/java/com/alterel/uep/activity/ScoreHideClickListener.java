/*
 * Hides the draw result panel and makes the bottom button clickable again, undoing the lock set by
 * ScoreExtractClickListener.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * 隐藏抽取信息
 */
class ScoreHideClickListener implements View.OnClickListener {
    private final MyScoreActivity activity;

    ScoreHideClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomButton.setClickable(true);
        activity.pumpingLayout.setVisibility(View.GONE);
    }
}

/*
 * Toggles the tips panel: GONE becomes VISIBLE, and any other state, including INVISIBLE, becomes
 * GONE, so the next click after showing always hides it.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * 显示/隐藏提示信息
 */
class ScoreToggleClickListener implements View.OnClickListener {
    private final MyScoreActivity activity;

    ScoreToggleClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tipsLayout.getVisibility() == View.GONE) {
            activity.tipsLayout.setVisibility(View.VISIBLE);
        } else {
            activity.tipsLayout.setVisibility(View.GONE);
        }
    }
}

/*
 * Rules button handler that asks ApiRepository for the common parameter link/intrule and passes
 * the result to ScoreRuleRequestCallback.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.ApiRepository;

/**
 * 规则事件
 */
class ScoreRuleClickListener implements View.OnClickListener {
    final MyScoreActivity activity;

    ScoreRuleClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ApiRepository.getInstance().fetchCommonParams("link", "intrule", new ScoreRuleRequestCallback(this));
    }
}

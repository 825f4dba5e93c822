/*
 * Draw button handler. When a loaded userTask has totalNum 0, it shows an alert and keeps the
 * bottom button clickable. Otherwise, including when userTask is null, it disables the button and
 * requests a task; ScoreHideClickListener re-enables it.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Integral_GetExtractTask;

/**
 * 抽取任务的动作
 */
class ScoreExtractClickListener implements View.OnClickListener {
    private final MyScoreActivity activity;

    ScoreExtractClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.userTask != null && activity.userTask.totalNum == 0) {
            activity.showAlert("今天锦囊已抽完，请明天早来哦");
            activity.bottomButton.setClickable(true);
        } else {
            activity.bottomButton.setClickable(false);
            activity.getContent(Integral_GetExtractTask.class.getName());
        }
    }
}

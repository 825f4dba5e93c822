/*
 * Turns edit mode on for the plan edit screen. The create button then reads "Save and send", and
 * the top bar's right side is refreshed to match.
 */
package com.alterel.uep.activity;

import android.view.View;

class EnableSendClickListener implements View.OnClickListener {

    final VisitPlanEditActivity planActivity;

    EnableSendClickListener(VisitPlanEditActivity planActivity) {
        this.planActivity = planActivity;
    }

    @Override
    public void onClick(View v) {
        this.planActivity.editMode = true;
        this.planActivity.createButton.setText("保存并发送");
        this.planActivity.updateTopbarRight();
    }
}

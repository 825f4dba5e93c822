/*
 * Takes the plan edit screen out of edit mode. The create button then reads "Send", and the top
 * bar's right side is refreshed to match.
 */
package com.alterel.uep.activity;

import android.view.View;

class DisableSendClickListener implements View.OnClickListener {

    final VisitPlanEditActivity planActivity;

    DisableSendClickListener(VisitPlanEditActivity planActivity) {
        this.planActivity = planActivity;
    }

    @Override
    public void onClick(View v) {
        this.planActivity.editMode = false;
        this.planActivity.createButton.setText("发送");
        this.planActivity.updateTopbarRight();
    }
}

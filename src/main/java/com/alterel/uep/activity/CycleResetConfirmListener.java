/*
 * Runs when the user confirms replacing the existing details with a recurring one. It reaches the
 * edit screen through the two listener parents, resets its detail views and content, and then adds
 * one kind 2 detail.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class CycleResetConfirmListener implements DialogInterface.OnClickListener {

    final PlanTypeSelectListener parent;

    CycleResetConfirmListener(PlanTypeSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.parent.planActivity.planViewContainer.removeAllViews();
        this.parent.parent.planActivity.detailViews.clear();
        // taskPlan can be null; in that case only the container and detailViews are reset.
        if (this.parent.parent.planActivity.taskPlan != null) {
            this.parent.parent.planActivity.taskPlan.taskContentEntities.clear();
        }
        this.parent.parent.planActivity.addDetail(2);
    }
}

/*
 * Mirrors a checkbox into the task plan's isNeedConfirm flag, writing 1 when checked and 0 when
 * unchecked. The plan is changed in place, so the change lands on the same object the edit
 * activity passed in.
 */
package com.alterel.uep.activity;

import android.widget.CompoundButton;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

class TaskPlanConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {
    final VisitPlanEditActivity activity;
    final Api_TIMELINE_TaskPlanDetailEntity taskPlan;

    TaskPlanConfirmCheckListener(
            VisitPlanEditActivity activity,
            Api_TIMELINE_TaskPlanDetailEntity taskPlan) {
        this.activity = activity;
        this.taskPlan = taskPlan;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.taskPlan.isNeedConfirm = 1;
        }
        else {
            this.taskPlan.isNeedConfirm = 0;
        }
    }
}

/*
 * Opens the reminder picker on the clicked view for the plan given at construction. The rest of
 * the work is left to the edit activity's showRemindPicker.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

class VisitPlanEditClickListener implements View.OnClickListener {
    final VisitPlanEditActivity activity;
    final Api_TIMELINE_TaskPlanDetailEntity taskPlan;

    VisitPlanEditClickListener(VisitPlanEditActivity activity,
            Api_TIMELINE_TaskPlanDetailEntity taskPlan) {
        this.activity = activity;
        this.taskPlan = taskPlan;
    }

    @Override
	public void onClick(View v) {
        this.activity.showRemindPicker(v, this.taskPlan);
    }
}

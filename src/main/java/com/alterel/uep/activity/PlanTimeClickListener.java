/*
 * Forwards a click on a plan detail's time field to the edit screen's showCyclePicker. It passes
 * the TextView and the detail entity that the picker works on, and keeps no other state.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

class PlanTimeClickListener implements View.OnClickListener {

    final TextView timeView;
    final Api_TIMELINE_TaskPlanDetailEntity planEntity;
    final VisitPlanEditActivity planActivity;

    PlanTimeClickListener(VisitPlanEditActivity planActivity, TextView timeView, Api_TIMELINE_TaskPlanDetailEntity planEntity) {
        this.planActivity = planActivity;
        this.timeView = timeView;
        this.planEntity = planEntity;
    }

    @Override
    public void onClick(View v) {
        this.planActivity.showCyclePicker(this.timeView,this.planEntity);
    }
}

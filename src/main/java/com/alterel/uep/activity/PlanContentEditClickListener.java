/*
 * Forwards a click on a plan detail's field to the edit screen's showIntervalPicker. It hands over
 * the clicked view and the detail entity the picker works on.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

class PlanContentEditClickListener implements View.OnClickListener {

    final Api_TIMELINE_TaskPlanDetailEntity entity;
    final VisitPlanEditActivity planActivity;

    PlanContentEditClickListener(VisitPlanEditActivity planActivity, Api_TIMELINE_TaskPlanDetailEntity entity) {
        this.planActivity = planActivity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        this.planActivity.showIntervalPicker(v, this.entity);
    }
}

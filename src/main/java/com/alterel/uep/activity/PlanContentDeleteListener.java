/*
 * Removes one plan detail from the edit screen when its delete control is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

class PlanContentDeleteListener implements View.OnClickListener {

    final Api_TIMELINE_TaskPlanDetailEntity entity;
    final View view;
    final VisitPlanEditActivity planActivity;

    PlanContentDeleteListener(VisitPlanEditActivity planActivity, Api_TIMELINE_TaskPlanDetailEntity entity, View view) {
        this.planActivity = planActivity;
        this.entity = entity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // saveContentFromViews runs before anything is removed, while every detail view is still
        // in the container.
        this.planActivity.saveContentFromViews();
        // When the removed detail is of type 2, the add button is shown again.
        if (this.entity.type == 2) {
            this.planActivity.addButton.setVisibility(View.VISIBLE);
        }
        this.planActivity.planViewContainer.removeView(this.view);
        // The entity is also dropped from detailViews and, if a plan is loaded, from its content
        // list. This keeps both in step with the container before refreshDetailViews redraws what
        // is left.
        this.planActivity.detailViews.remove(this.entity);
        if (this.planActivity.taskPlan != null) {
            this.planActivity.taskPlan.taskContentEntities.remove(this.entity);
        }
        this.planActivity.refreshDetailViews();
    }
}

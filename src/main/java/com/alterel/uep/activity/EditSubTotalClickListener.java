/*
 * Opens the sub-total editing screen for a task plan and records an analytics event after
 * launching. The screen gets the plan serialized as JSON, its task time, and a flag set to clear
 * images.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

import org.json.JSONException;

class EditSubTotalClickListener implements View.OnClickListener {
    final VisitPlanDetailActivity activity;
    final Api_TIMELINE_TaskPlanDetailEntity taskPlan;

    EditSubTotalClickListener(
            VisitPlanDetailActivity activity,
            Api_TIMELINE_TaskPlanDetailEntity taskPlan) {
        this.activity = activity;
        this.taskPlan = taskPlan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity,
                EditSubTotalActivity.class);
        // If serialization throws, taskTime and clearImage are skipped as well, and the screen
        // still starts without those extras.
        try {
            // The serialized plan comes from the activity's own taskPlan field, while taskTime
            // comes from the plan passed to the constructor.
            intent.putExtra(
                    "planEntity",
                    this.activity.taskPlan.serialize()
                            .toString());
            intent.putExtra("taskTime", this.taskPlan.taskTime);
            intent.putExtra("clearImage", true);
        } catch (JSONException e) {
        }
        this.activity.startActivity(intent);
        AnalyticsManager.getInstance().event(
                this.activity,
                "add_task_plan_detail_result");

    }
}

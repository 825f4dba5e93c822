/*
 * Opens the sub-total editing screen from the plan detail view. It passes the activity's task plan
 * as JSON, the task time of the plan given to this listener, and a flag set to clear images.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

import org.json.JSONException;

class VisitPlanDetailEditClickListener implements View.OnClickListener {
    final VisitPlanDetailActivity activity;
    final Api_TIMELINE_TaskPlanDetailEntity taskPlan;

    VisitPlanDetailEditClickListener(VisitPlanDetailActivity activity,
            Api_TIMELINE_TaskPlanDetailEntity taskPlan) {
        this.activity = activity;
        this.taskPlan = taskPlan;
    }

    @Override
	public void onClick(View v) {
        Intent intent = new Intent(this.activity, EditSubTotalActivity.class);
		// A serialization failure skips all three extras, yet the editor is still started.
		try {
            intent.putExtra("planEntity", this.activity.taskPlan.serialize().toString());
            intent.putExtra("taskTime", this.taskPlan.taskTime);
			intent.putExtra("clearImage", true);
		} catch (JSONException e) {
		}
        this.activity.startActivity(intent);
	}
}

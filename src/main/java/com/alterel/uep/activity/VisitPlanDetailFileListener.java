/*
 * Opens the task plan file screen for the plan currently shown in the detail view, passing the
 * detail activity's taskPlanId as the only extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class VisitPlanDetailFileListener implements View.OnClickListener {
    final VisitPlanDetailActivity activity;

    VisitPlanDetailFileListener(VisitPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        Intent intent = new Intent(this.activity, VisitTaskPlanFileActivity.class);
        intent.putExtra("taskPlanId", this.activity.taskPlanId);
        this.activity.startActivity(intent);
	}
}

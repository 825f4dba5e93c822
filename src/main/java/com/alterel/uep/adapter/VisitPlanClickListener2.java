/*
 * Opens VisitPlanDetailActivity for the tapped plan, passing its taskPlanId as "taskPlanId"; a tap
 * that CommonUtils.isDoubleClick reports as a double click is dropped and opens nothing.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.VisitPlanDetailActivity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.util.CommonUtils;

class VisitPlanClickListener2 implements View.OnClickListener {

	final Api_TIMELINE_TaskPlanDetailEntity plan;
	final VisitPlanAdapter2 adapter;

	VisitPlanClickListener2(VisitPlanAdapter2 adapter, Api_TIMELINE_TaskPlanDetailEntity plan) {
		this.adapter = adapter;
		this.plan = plan;
	}

	public void onClick(View v) {
		if(!CommonUtils.isDoubleClick()){
			Intent intent = new Intent(
					adapter.activity,
					VisitPlanDetailActivity.class);
			intent.putExtra("taskPlanId", plan.taskPlanId);
			adapter.activity.startActivity(intent);
		}
	}

}

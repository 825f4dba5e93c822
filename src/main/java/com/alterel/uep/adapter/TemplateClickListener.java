/*
 * Opens VisitPlanEditActivity for the tapped template, passing its id as "taskPlanId"; "patientId"
 * is added only when the adapter's patientId is positive, so the default 0 leaves it out.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.VisitPlanEditActivity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_MainTaskPlanEntity;

class TemplateClickListener implements View.OnClickListener {

	final Api_TIMELINE_MainTaskPlanEntity entity;
	final TemplateAdapter adapter;

	TemplateClickListener(TemplateAdapter adapter, Api_TIMELINE_MainTaskPlanEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(
				adapter.activity,
				VisitPlanEditActivity.class);
		intent.putExtra("taskPlanId", entity.id);
		
		if (adapter.patientId > 0){
			intent.putExtra("patientId", adapter.patientId);
			
		}
		
		adapter.activity.startActivity(intent);
	}

}

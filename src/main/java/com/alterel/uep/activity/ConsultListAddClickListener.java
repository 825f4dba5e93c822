/*
 * Starts ConsultTemplateActivity for a result under the activity's addRequestCode, then records an
 * analytics event for the tap.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;

class ConsultListAddClickListener implements View.OnClickListener {
	final ConsultListActivity activity;
	
	ConsultListAddClickListener(ConsultListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ConsultTemplateActivity.class);
		// The reply comes back to ConsultListActivity tagged with addRequestCode.
		activity.startActivityForResult(intent, activity.addRequestCode);
		AnalyticsManager.getInstance().event(activity, "send_consult_service");
	}

}

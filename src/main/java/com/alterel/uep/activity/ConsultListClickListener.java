/*
 * Click handler that starts ConsultListActivity and then logs a visit_consult_service analytics
 * event against the same activity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;

class ConsultListClickListener implements View.OnClickListener {
	final MyServiceActivity activity;
	ConsultListClickListener(MyServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,
				ConsultListActivity.class);
		activity.startActivity(intent);
		//记录页面访问
    	AnalyticsManager.getInstance().event(activity,
    			"visit_consult_service");
	}
}

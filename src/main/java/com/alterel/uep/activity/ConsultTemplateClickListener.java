/*
 * Opens ConsultTemplateActivity for the patient shown in PatientDetailActivity, passing that
 * patient's id as the "patientId" extra. It then logs a "send_consult_service" analytics event
 * against the detail activity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;

class ConsultTemplateClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	ConsultTemplateClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(detailActivity,ConsultTemplateActivity.class);
		intent.putExtra("patientId", detailActivity.patientId);
		detailActivity.startActivity(intent);
		AnalyticsManager.getInstance().event(detailActivity, "send_consult_service");
	}
	
}

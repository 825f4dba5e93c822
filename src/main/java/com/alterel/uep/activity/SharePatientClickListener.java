/*
 * Opens SessionActivity in share mode, with type "SHARE_PATIENT" and the patient id as "shareId".
 * It then finishes the detail screen, so going back does not return to it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SharePatientClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	SharePatientClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {	
		Intent intent = new Intent(detailActivity,SessionActivity.class);
		intent.putExtra("type", "SHARE_PATIENT");
		intent.putExtra("shareId", detailActivity.patientId);
		detailActivity.startActivity(intent);
		detailActivity.finish();
	}
}

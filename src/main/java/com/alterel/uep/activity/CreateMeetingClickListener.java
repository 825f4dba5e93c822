/*
 * Starts MeetingCreateActivity from the patient detail screen, forwarding the current patient id
 * as the "patientId" extra; the detail screen is not finished, so it stays underneath.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class CreateMeetingClickListener implements View.OnClickListener {

	private final PatientDetailActivity detailActivity;
	
	CreateMeetingClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(detailActivity, MeetingCreateActivity.class); 
		intent.putExtra( "patientId", detailActivity.patientId);
        detailActivity.startActivity(intent);
	}
	
}

/*
 * Opens the friend list from the patient detail screen by passing the click on to
 * PatientDetailActivity.openFriendList.
 */
package com.alterel.uep.activity;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	DetailActionClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {
		detailActivity.openFriendList();
	}
	
}

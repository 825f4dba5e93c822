/*
 * Calls PatientDetailActivity.openAddAbstract on click, exactly as ReloadClickListener does.
 */
package com.alterel.uep.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	RetryClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {
		detailActivity.openAddAbstract();
		
	}
	
}

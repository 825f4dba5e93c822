/*
 * Passes the click to PatientDetailActivity.openAddAbstract, the same action RetryClickListener
 * performs.
 */
package com.alterel.uep.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	ReloadClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {
		detailActivity.openAddAbstract();
		
	}
}

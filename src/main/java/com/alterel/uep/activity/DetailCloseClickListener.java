/*
 * Closes the patient detail screen on click by finishing PatientDetailActivity; no result is set
 * before it finishes.
 */
package com.alterel.uep.activity;

import android.view.View;

class DetailCloseClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	DetailCloseClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {
		detailActivity.finish();
	}
	
}

/*
 * Finishes the SendRecordListActivity it holds whenever the attached view is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class SendRecordCloseClickListener implements View.OnClickListener {
	
	SendRecordCloseClickListener(SendRecordListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final SendRecordListActivity activity;
	
}

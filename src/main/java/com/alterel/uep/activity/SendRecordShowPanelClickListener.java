/*
 * Makes the send-record filterView VISIBLE on click; it is the counterpart of
 * SendRecordHidePanelClickListener, which sets it GONE.
 */
package com.alterel.uep.activity;

import android.view.View;

class SendRecordShowPanelClickListener implements View.OnClickListener {
	
	SendRecordShowPanelClickListener(SendRecordListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.filterView.setVisibility(View.VISIBLE);
	}
	
	final SendRecordListActivity activity;
	
}

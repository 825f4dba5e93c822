/*
 * Hides the send-record filter panel on click by setting filterView to GONE, so it stops taking
 * layout space.
 */
package com.alterel.uep.activity;

import android.view.View;

class SendRecordHidePanelClickListener implements View.OnClickListener {

	SendRecordHidePanelClickListener(SendRecordListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.filterView.setVisibility(View.GONE);
	}
	
	final SendRecordListActivity activity;

}

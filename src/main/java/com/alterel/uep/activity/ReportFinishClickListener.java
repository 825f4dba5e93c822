/*
 * Closes the report screen when its view is tapped, without sending the selected reason.
 */
package com.alterel.uep.activity;

import android.view.View;

class ReportFinishClickListener implements View.OnClickListener {

	final ReportActivity activity;

	ReportFinishClickListener(ReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

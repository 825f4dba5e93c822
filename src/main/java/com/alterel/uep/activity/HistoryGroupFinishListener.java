/*
 * Click handler that closes the history group screen by finishing its activity.
 */
package com.alterel.uep.activity;

import android.view.View;

class HistoryGroupFinishListener implements View.OnClickListener {

	final HistoryGroupActivity activity;
	
	HistoryGroupFinishListener(HistoryGroupActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
	
}

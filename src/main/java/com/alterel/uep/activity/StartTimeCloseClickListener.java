/*
 * Finishes SelectStartTimeActivity on click without setting a result, so no start time is
 * returned.
 */
package com.alterel.uep.activity;

import android.view.View;

class StartTimeCloseClickListener implements View.OnClickListener {

	StartTimeCloseClickListener(SelectStartTimeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final SelectStartTimeActivity activity;
	
}

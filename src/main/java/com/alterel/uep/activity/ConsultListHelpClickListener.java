package com.alterel.uep.activity;

import android.view.View;

import bolts.Task;

/**
 * Opens the customer-service help page for the consult list.
 */
class ConsultListHelpClickListener implements View.OnClickListener {
	final ConsultListActivity activity;
	
	ConsultListHelpClickListener(ConsultListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// load the help page address in the background, then open it on the UI thread
		Task
		.call(new HelpParamFetchCallable(this), Task.BACKGROUND_EXECUTOR)
		.continueWith(new HelpParamResultCallback(this), Task.UI_THREAD_EXECUTOR);
	}

}

package com.alterel.uep.activity;

import android.view.View;

import bolts.Task;

/**
 * Opens the friend-group help page.
 */
class CooperationGroupHelpClickListener implements View.OnClickListener {
	final CooperationGroupActivity activity;
	
	CooperationGroupHelpClickListener(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// load the help page address in the background, then open it on the UI thread
		Task
		.call(new CooperationGroupHelpFetchCallable(this), Task.BACKGROUND_EXECUTOR)
		.continueWith(new CooperationGroupHelpResultCallback(this), Task.UI_THREAD_EXECUTOR);
	}

}

package com.alterel.uep.activity;

import android.view.View;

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
		a.k
		.a(new CooperationGroupHelpFetchCallable(this), a.k.a_3)
		.a(new CooperationGroupHelpResultCallback(this), a.k.b);
	}

}

package com.alterel.uep.activity;

import android.view.View;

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
		a.k
		.a(new HelpParamFetchCallable(this), a.k.a_3)
		.a(new HelpParamResultCallback(this), a.k.b);
	}

}

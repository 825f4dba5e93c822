/*
 * Click handler that closes the help screen by finishing its activity.
 */
package com.alterel.uep.activity;

import android.view.View;

class HelpFinishListener implements View.OnClickListener {

	final HelpActivity activity;
	
	HelpFinishListener(HelpActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
	
}

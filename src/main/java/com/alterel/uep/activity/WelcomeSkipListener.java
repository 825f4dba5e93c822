/*
 * Finishes WelcomeActivity on click, ending the welcome screen from whichever page is showing.
 */
package com.alterel.uep.activity;

import android.view.View;

class WelcomeSkipListener implements View.OnClickListener{
	final WelcomeActivity activity;
	
	WelcomeSkipListener(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}

/*
 * Runnable that scrolls the home screen's ScrollView back to its top when it runs.
 */
package com.alterel.uep.activity;

import android.widget.ScrollView;

class HomeScrollTopRunnable implements Runnable {

	final HomeActivity activity;
	
	HomeScrollTopRunnable(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}

}

/*
 * Takes the finished ContrastActivity request, posts its handling to the activity's handler as a
 * ContrastResponseRunnable, and removes the progress dialog.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.RequestListener;
import com.alterel.uep.client.BaseRequest;

class ContrastRequestCallback implements RequestListener {
	final ContrastActivity activity;
	
	ContrastRequestCallback(ContrastActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onComplete(BaseRequest req) {
		activity.handler.post(new ContrastResponseRunnable(this, req));
		
		activity.removeProgressDlg();
	}
}

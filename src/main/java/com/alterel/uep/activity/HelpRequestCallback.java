/*
 * Request listener that moves the handling of the finished help request onto activity.handler,
 * where HelpResponseRunnable updates the list.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.cache.RequestListener;

class HelpRequestCallback implements RequestListener {

	final HelpActivity activity;
	
	HelpRequestCallback(HelpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onComplete(BaseRequest request) {
		activity.handler.post(new HelpResponseRunnable(this,request));
	}

}

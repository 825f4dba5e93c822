/*
 * Receives the link-card parameter reply and posts an OpenWebViewRunnable to the activity's
 * handler, so the WebView launch runs on the handler's thread rather than the callback's.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.cache.RequestListener;

class LinkCardRequestCallback implements RequestListener {
	
	final LinkCardClickListener clickListener;
	
	LinkCardRequestCallback(LinkCardClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onComplete(BaseRequest request) {
		clickListener.patientActivity.handler.post(new OpenWebViewRunnable(this, request));
	}
}

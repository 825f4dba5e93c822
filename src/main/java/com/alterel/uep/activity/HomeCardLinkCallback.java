/*
 * Request listener for the card-link lookup that posts the finished request to the home activity's
 * handler, where HomeCardLinkRunnable handles it.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.cache.RequestListener;

class HomeCardLinkCallback implements RequestListener {

	final HomeCardLinkListener listener;
	
	HomeCardLinkCallback(HomeCardLinkListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onComplete(BaseRequest request) {
		listener.activity.handler.post(new HomeCardLinkRunnable(this,request));
	}
	
}

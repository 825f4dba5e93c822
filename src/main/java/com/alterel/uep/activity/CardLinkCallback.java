/*
 * Receives the finished card link parameter request and posts CardLinkRunnable to the activity's
 * handler, so the UI work runs on that handler's thread.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.cache.RequestListener;

class CardLinkCallback implements RequestListener {
	final CardLinkClickListener parent;
	
	CardLinkCallback(CardLinkClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onComplete(BaseRequest request) {
		parent.activity.handler.post(new CardLinkRunnable(this, request));
	}
};

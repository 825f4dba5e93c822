/*
 * Starts an asynchronous fetch of the common parameter keyed "link" and "card"; CardLinkCallback
 * and then CardLinkRunnable open the returned URL.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.ApiRepository;

class CardLinkClickListener implements View.OnClickListener {
	final PatientActivity activity;
	
	CardLinkClickListener(PatientActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ApiRepository.getInstance().fetchCommonParams("link", "card", new CardLinkCallback(this));
	}
}

/*
 * Each click starts a fresh link/card parameter lookup, whose result opens a web page through
 * HomeCardLinkCallback and HomeCardLinkRunnable.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.ApiRepository;

class HomeCardLinkListener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomeCardLinkListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		ApiRepository.getInstance().fetchCommonParams("link", "card", 
				new HomeCardLinkCallback(this));
	}

}

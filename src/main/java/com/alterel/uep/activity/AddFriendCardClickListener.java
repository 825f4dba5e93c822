/*
 * On click, asks ApiRepository for the common parameters under "link" and "card". A
 * RequestCallbackRelay wrapping this listener receives the result.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.ApiRepository;

class AddFriendCardClickListener implements View.OnClickListener {
	final AddFriendActivity activity;
	
	AddFriendCardClickListener(AddFriendActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		ApiRepository.getInstance().fetchCommonParams("link", "card", new RequestCallbackRelay(this));
	}
}

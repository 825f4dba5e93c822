/*
 * Opens AddFriendActivity on click, using the HomeActivity held here both as the intent's context
 * and to start it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class AddFriendClickListener2 implements View.OnClickListener {
	final HomeActivity activity;
	
	AddFriendClickListener2(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 加好友
		Intent intent = new Intent(activity, AddFriendActivity.class);
		activity.startActivity(intent);
	}
}

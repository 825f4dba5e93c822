/*
 * Closes the friend request screen when its view is tapped, without sending the message typed so
 * far.
 */
package com.alterel.uep.activity;

import android.view.View;

class RequestFriendFinishClickListener implements View.OnClickListener {

	final RequestFriendActivity activity;

	RequestFriendFinishClickListener(RequestFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

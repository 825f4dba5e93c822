/*
 * Forwards a click on its view to the owning add-friend activity, which runs the friend search
 * itself.
 */
package com.alterel.uep.activity;

import android.view.View;

class AddFriendSearchClickListener implements View.OnClickListener {

	final AddFriendActivity activity;

	AddFriendSearchClickListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.searchFriend();
	}
}

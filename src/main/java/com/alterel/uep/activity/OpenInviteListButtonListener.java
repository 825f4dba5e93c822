/*
 * Opens InviteMobileFriendListActivity from AddMobileFriendListActivity on click with no extras;
 * OpenInviteListClickListener does exactly the same.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class OpenInviteListButtonListener implements View.OnClickListener{
	
	final AddMobileFriendListActivity activity;
	
	OpenInviteListButtonListener(AddMobileFriendListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, InviteMobileFriendListActivity.class);
		activity.startActivity(intent);
	}
}

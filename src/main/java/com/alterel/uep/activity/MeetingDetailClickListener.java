/*
 * Opens MeetingDetailActivity on any click, with no extras, so that screen gets nothing from the
 * chat through this intent.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class MeetingDetailClickListener implements View.OnClickListener {
	
	ChatListActivity activity;
	
	MeetingDetailClickListener(ChatListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MeetingDetailActivity.class);
		activity.startActivity(intent);
	}
}

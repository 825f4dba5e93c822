/*
 * Closes the friend list screen when tapped. Unlike a child click, it sets no result of its own.
 */
package com.alterel.uep.activity;

import android.view.View;

class DoctorFriendListFinishListener implements View.OnClickListener {
	final DoctorFriendListActivity activity;

	DoctorFriendListFinishListener(DoctorFriendListActivity doctorfriendlistactivity) {
		activity = doctorfriendlistactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

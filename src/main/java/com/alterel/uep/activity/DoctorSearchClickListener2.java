/*
 * Opens the doctor search screen for a result; the picked doctor comes back tagged with request
 * code 1001.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class DoctorSearchClickListener2 implements View.OnClickListener {
	final DoctorFriendListActivity activity;

	DoctorSearchClickListener2(DoctorFriendListActivity doctorfriendlistactivity) {
		activity = doctorfriendlistactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, DoctorSearchActivity.class);
		activity.startActivityForResult(intent, 1001);
	}
}

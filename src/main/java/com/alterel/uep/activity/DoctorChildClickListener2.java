/*
 * Returns the tapped friend to the calling screen: the user at the clicked position is packed into
 * a result intent, and the friend list screen closes.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

class DoctorChildClickListener2 implements ExpandableListView.OnChildClickListener {
	final DoctorFriendListActivity activity;

	DoctorChildClickListener2(DoctorFriendListActivity doctorfriendlistactivity) {
		activity = doctorfriendlistactivity;
	}

	@Override
	public boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {
		// i is the group position and j is the child position within that group, as
		// ExpandableListView passes them.
		Api_DOCTOR_User user = activity.adapter.getUser(i, j);
		Intent intent = new Intent();
		intent.putExtra("id", user.id);
		intent.putExtra("headImageUrl", user.headerImageUrl);
		intent.putExtra("name", user.realName);
		intent.putExtra("hospital", user.hospital);
		// The "title" extra is always an empty string here.
		intent.putExtra("title", "");
		intent.putExtra("department", user.room);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		return false;
	}
}

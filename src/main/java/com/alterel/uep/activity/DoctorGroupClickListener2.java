/*
 * Consumes every group header tap by returning true, so ExpandableListView skips its default
 * expand or collapse toggle and groups keep the state the activity gave them.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class DoctorGroupClickListener2 implements ExpandableListView.OnGroupClickListener {
	final DoctorFriendListActivity activity;

	DoctorGroupClickListener2(DoctorFriendListActivity doctorfriendlistactivity) {
		activity = doctorfriendlistactivity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l) {
		return true;
	}
}

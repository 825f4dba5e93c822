/*
 * Empties the friend list's search field when the clear button is tapped and touches no other
 * state.
 */
package com.alterel.uep.activity;

import android.view.View;

class ClearSearchClickListener4 implements View.OnClickListener {
	final DoctorFriendListActivity activity;

	ClearSearchClickListener4(DoctorFriendListActivity doctorfriendlistactivity) {
		activity = doctorfriendlistactivity;
	}

	@Override
	public void onClick(View view) {
		activity.searchEdit.setText("");
	}
}

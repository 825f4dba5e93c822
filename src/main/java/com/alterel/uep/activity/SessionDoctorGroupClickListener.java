/*
 * Intercepts taps on the group headers of the session doctor expandable list and reports each one
 * as handled.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class SessionDoctorGroupClickListener implements ExpandableListView.OnGroupClickListener {

	SessionDoctorGroupClickListener(SelectSessionDoctorActivity activity) {
		this.activity = activity;
	}

	// Consumes the click so groups cannot be collapsed
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}

	final SelectSessionDoctorActivity activity;

}

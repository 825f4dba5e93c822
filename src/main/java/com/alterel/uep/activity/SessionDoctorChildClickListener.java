/*
 * On each child tap, toggles one doctor in the adapter's selectedUsers map, keyed by id, then
 * redraws the list so the change shows.
 */
package com.alterel.uep.activity;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

class SessionDoctorChildClickListener implements ExpandableListView.OnChildClickListener {
	
	SessionDoctorChildClickListener(SelectSessionDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
		// Logs the group and child positions at error level with an empty tag.
		Log.e("", groupPosition +", " + childPosition);
		final Api_DOCTOR_User m = activity.adapter.getDoctor(groupPosition, childPosition);
		// Adding and removing both use m.id, so a second tap undoes the first, and two rows with
		// one id share one state.
		if (!activity.adapter.selectedUsers.containsKey(m.id)) {
			activity.adapter.selectedUsers.put(m.id, m);
		} else {
			activity.adapter.selectedUsers.remove(m.id);
		}
		activity.adapter.notifyDataSetChanged();
		
		// Returning true marks the click as handled.
		return true;
	}

	final SelectSessionDoctorActivity activity;
	
}

/*
 * Toggles the tapped user in the adapter's selectedUsers map, keyed by user id, then calls
 * notifyDataSetChanged so the rows redraw with the new state.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_SESSION_User;

class SessionUsersItemClickListener implements AdapterView.OnItemClickListener {

	SessionUsersItemClickListener(SelectSessionUsersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Api_SESSION_User m = activity.adapter.getUser(position);
		// Adding and removing both use m.id, so a second tap on the same user undoes the first.
		if (!activity.adapter.selectedUsers.containsKey(m.id)) {
			activity.adapter.selectedUsers.put(m.id, m);
		} else {
			activity.adapter.selectedUsers.remove(m.id);
		}
		activity.adapter.notifyDataSetChanged();
	}
	
	final SelectSessionUsersActivity activity;
	
}

/*
 * Opens the chat list for a session child row, but only when SessionManager still holds that
 * session.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;

class PatientExpandChildClickListener implements ExpandableListView.OnChildClickListener {
	final PatientActivity activity;

	PatientExpandChildClickListener(PatientActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		boolean ret = false;
		SessionInfo entity = activity.sessionAdapter.getChildItem(groupPosition, childPosition);
		// The adapter item supplies the id and type, while the manager's copy supplies the name;
		// an unknown session does nothing and returns false, so the click is not consumed.
		SessionInfo info = SessionManager.getInstance().getSessionInfo(entity.id);
		Intent it = new Intent(activity, ChatListActivity.class);
		if(info != null){
			ret = true;			
			it.putExtra("name", info.groupDesc);	
			it.putExtra("sessionId",entity.id);
			it.putExtra("type",entity.type);
			// Passes the fixed actionType "patient" along with the session's name, id and type.
			it.putExtra("actionType", "patient");
			activity.startActivity(it);
		}
		return ret;
	}
}

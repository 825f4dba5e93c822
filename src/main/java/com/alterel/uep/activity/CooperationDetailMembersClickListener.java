/*
 * Opens CooperationUserListActivity for the current group, passing its id, related user id and
 * creator id as extras. If the group is not loaded yet, the list still opens, but without any of
 * these extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class CooperationDetailMembersClickListener implements View.OnClickListener {
	final CooperationDetailActivity activity;
	
	CooperationDetailMembersClickListener(CooperationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CooperationUserListActivity.class);
		if(activity.group != null){
			intent.putExtra("groupId", activity.group.id);
			intent.putExtra("relatedUserId", activity.group.relatedUserId);
			intent.putExtra("createUserId", activity.group.createUserId);
		}
		activity.startActivity(intent);
	}

}

/*
 * Opens CooperationUserListActivity with the group's id, related user id and creator id as extras.
 * If groupEntity is still null, the list opens anyway, just without those extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class CooperationGroupMembersClickListener implements View.OnClickListener {
	final CooperationGroupActivity activity;
	
	CooperationGroupMembersClickListener(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CooperationUserListActivity.class);
		if(activity.groupEntity != null){
			intent.putExtra("groupId", activity.groupEntity.id);
			intent.putExtra("relatedUserId", activity.groupEntity.relatedUserId);
			intent.putExtra("createUserId", activity.groupEntity.createUserId);
		}
		activity.startActivity(intent);
	}

}

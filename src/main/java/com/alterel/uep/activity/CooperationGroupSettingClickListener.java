/*
 * Opens CooperationSettingActivity with the group's id, name and head as the groupId, groupName
 * and groupHead extras. While groupEntity is null, the tap does nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class CooperationGroupSettingClickListener implements View.OnClickListener {
	final CooperationGroupActivity activity;
	
	CooperationGroupSettingClickListener(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.groupEntity != null){
			Intent intent = new Intent(activity, CooperationSettingActivity.class);
			intent.putExtra("groupId", activity.groupEntity.id);
			intent.putExtra("groupName", activity.groupEntity.groupName);
			intent.putExtra("groupHead", activity.groupEntity.groupHead);
			activity.startActivity(intent);
		}
	}

}

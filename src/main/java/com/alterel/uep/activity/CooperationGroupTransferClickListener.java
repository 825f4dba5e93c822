/*
 * Opens CooperationIntegralTransferActivity carrying the group's id, related user id and creator
 * id. The screen opens even while groupEntity is still null, just without those three extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class CooperationGroupTransferClickListener implements View.OnClickListener {
	final CooperationGroupActivity activity;
	
	CooperationGroupTransferClickListener(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CooperationIntegralTransferActivity.class);
		if(activity.groupEntity != null){
			intent.putExtra("groupId", activity.groupEntity.id);
			intent.putExtra("relatedUserId", activity.groupEntity.relatedUserId);
			intent.putExtra("createUserId", activity.groupEntity.createUserId);
		}
		activity.startActivity(intent);
	}

}

/*
 * Opens CooperationPatientActivity with the group id as the groupId extra. While groupEntity is
 * null, the tap does nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class CooperationGroupPatientClickListener implements View.OnClickListener {
	final CooperationGroupActivity activity;
	
	CooperationGroupPatientClickListener(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.groupEntity != null){
			Intent intent = new Intent(activity, CooperationPatientActivity.class);
			intent.putExtra("groupId", activity.groupEntity.id);
			activity.startActivity(intent);
		}
	}

}

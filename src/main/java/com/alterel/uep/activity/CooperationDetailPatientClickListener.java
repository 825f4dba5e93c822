/*
 * Opens CooperationPatientActivity with the group id as the groupId extra. Unlike the member list,
 * nothing opens while the detail screen has no group loaded.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class CooperationDetailPatientClickListener implements
		View.OnClickListener {
	final CooperationDetailActivity activity;
	
	CooperationDetailPatientClickListener(CooperationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.group != null){
			Intent intent = new Intent(activity, CooperationPatientActivity.class);
			intent.putExtra("groupId", activity.group.id);
			activity.startActivity(intent);
		}
	}

}

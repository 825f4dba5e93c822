/*
 * Opens CooperationTransferDetailActivity for the activity's groupId, then logs the
 * group_transfer_detail analytics event. The event fires right after startActivity, which only
 * asks the system to open the screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;

class IntegralTransferDetailClickListener implements View.OnClickListener {
	final CooperationIntegralTransferActivity activity;
	
	IntegralTransferDetailClickListener(CooperationIntegralTransferActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CooperationTransferDetailActivity.class);
		intent.putExtra("groupId", activity.groupId);
		activity.startActivity(intent);
		AnalyticsManager.getInstance().event(activity, "group_transfer_detail");
	}

}

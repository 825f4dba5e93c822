/*
 * On a tap that is not a double click, runs FriendGroupInviteCallable on the background executor
 * and opens CooperationInviteRequestActivity without waiting for it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import bolts.Task;

import com.alterel.uep.util.CommonUtils;

class CooperationGroupInviteClickListener implements View.OnClickListener {
	final CooperationGroupActivity activity;
	
	CooperationGroupInviteClickListener(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(CommonUtils.isDoubleClick())
			return;
		
		// mark pending invite requests as seen in the background
		Task
		.call(new FriendGroupInviteCallable(this), Task.BACKGROUND_EXECUTOR);
		
		// The task is not awaited, so this screen may open before the stored invite value is
		// updated.
		Intent intent = new Intent(activity, CooperationInviteRequestActivity.class);
		activity.startActivity(intent);
	}

}

/*
 * Finishes CooperationInviteActivity whenever the view this listener is set on is tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class CooperationInviteCloseListener implements View.OnClickListener {
	final CooperationInviteActivity activity;
	
	CooperationInviteCloseListener(CooperationInviteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}

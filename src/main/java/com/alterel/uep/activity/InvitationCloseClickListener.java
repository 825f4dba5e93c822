package com.alterel.uep.activity;

import android.view.View;

/**
 * Closes the invitation screen.
 */
class InvitationCloseClickListener implements View.OnClickListener {
	final InvitationActivity activity;
	
	InvitationCloseClickListener(InvitationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Closes InvitMobileUserConfirmActivity on click by finishing it. No result is set.
 */
package com.alterel.uep.activity;

import android.view.View;

class InvitMobileCloseClickListener implements View.OnClickListener {
	final InvitMobileUserConfirmActivity activity;
	
	InvitMobileCloseClickListener(InvitMobileUserConfirmActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

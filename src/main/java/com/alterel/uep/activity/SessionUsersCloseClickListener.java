/*
 * Finishes SelectSessionUsersActivity on click without calling setResult, so the caller gets no
 * result data.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionUsersCloseClickListener implements View.OnClickListener {

	SessionUsersCloseClickListener(SelectSessionUsersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final SelectSessionUsersActivity activity;
	
}

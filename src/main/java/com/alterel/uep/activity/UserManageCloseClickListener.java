/*
 * Finishes SelectUserManageActivity on click without calling setResult, so the caller gets no
 * result.
 */
package com.alterel.uep.activity;

import android.view.View;

class UserManageCloseClickListener implements View.OnClickListener {

	UserManageCloseClickListener(SelectUserManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final SelectUserManageActivity activity;
	
}

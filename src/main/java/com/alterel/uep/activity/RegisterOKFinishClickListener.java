/*
 * Closes the registration-complete screen when its view is tapped, returning to the activity
 * beneath it.
 */
package com.alterel.uep.activity;

import android.view.View;

class RegisterOKFinishClickListener implements View.OnClickListener {

	final RegisterOKActivity activity;

	RegisterOKFinishClickListener(RegisterOKActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}

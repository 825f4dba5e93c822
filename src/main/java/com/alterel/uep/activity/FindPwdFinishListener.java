/*
 * Click handler that closes the password-recovery screen by finishing the activity.
 */
package com.alterel.uep.activity;

import android.view.View;

class FindPwdFinishListener implements View.OnClickListener {

	final FindPwdActivity activity;
	
	FindPwdFinishListener(FindPwdActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
	
}

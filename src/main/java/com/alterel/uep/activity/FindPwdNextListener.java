/*
 * Submits the password reset on click, but drops the click when CommonUtils.isDoubleClick reports
 * a repeated tap.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.util.CommonUtils;

class FindPwdNextListener implements View.OnClickListener {

	final FindPwdActivity activity;
	
	FindPwdNextListener(FindPwdActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (CommonUtils.isDoubleClick()) {
			return;
		}
		activity.submitReset();
	}
	
}

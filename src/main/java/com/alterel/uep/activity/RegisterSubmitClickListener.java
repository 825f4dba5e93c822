/*
 * Click handler that calls the activity's sendSmsCode, ignoring clicks that CommonUtils reports as
 * double clicks.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.util.CommonUtils;

class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	RegisterSubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isDoubleClick()) {
			activity.sendSmsCode();
		}
	}
}

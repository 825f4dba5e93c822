/*
 * Click handler for the password-change submit button; it forwards to the activity's
 * submitPasswordChange unless the tap is a rapid repeat.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.util.CommonUtils;

class ChangePwdSubmitListener implements View.OnClickListener {
	final ChangePwdActivity activity;
	
	ChangePwdSubmitListener(ChangePwdActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isDoubleClick()) {
			this.activity.submitPasswordChange();
		}
	}

}

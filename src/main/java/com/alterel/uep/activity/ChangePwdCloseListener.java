/*
 * Click handler that finishes the change-password activity, closing the screen without submitting.
 */
package com.alterel.uep.activity;

import android.view.View;

class ChangePwdCloseListener implements View.OnClickListener {
	final ChangePwdActivity activity;
	
	ChangePwdCloseListener(ChangePwdActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}

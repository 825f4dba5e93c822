/*
 * Click handler that finishes the call-service settings activity, closing the screen without
 * saving.
 */
package com.alterel.uep.activity;

import android.view.View;

class CallServiceCloseListener implements View.OnClickListener {
	final CallServiceSettingActivity activity;
	
	CallServiceCloseListener(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}

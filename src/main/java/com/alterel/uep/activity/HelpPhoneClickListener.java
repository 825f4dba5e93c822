/*
 * Starts the phone-service help lookup: PhoneServiceHelpLoader fetches parameters on a Bolts
 * background thread and HelpPhoneResultCallback handles them on the UI thread.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Task;

class HelpPhoneClickListener implements View.OnClickListener {
	final CallServiceSettingActivity activity;
	
	HelpPhoneClickListener(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		Task.call(new PhoneServiceHelpLoader(this), Task.BACKGROUND_EXECUTOR)
			.continueWith(new HelpPhoneResultCallback(this), Task.UI_THREAD_EXECUTOR);
	}

}

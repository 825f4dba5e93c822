package com.alterel.uep.activity;

import android.view.View;

/**
 * Fetches the phone service help link off the UI thread, then handles the result on the second
 * executor.
 */
class HelpPhoneClickListener implements View.OnClickListener {
	final CallServiceSettingActivity activity;
	
	HelpPhoneClickListener(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		a.k.a(new PhoneServiceHelpLoader(this), a.k.a_3)
			.a(new HelpPhoneResultCallback(this), a.k.b);
	}

}

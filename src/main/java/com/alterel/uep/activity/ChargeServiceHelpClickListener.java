/*
 * Starts the charge-service help lookup: the loader fetches parameters on a Bolts background
 * thread, and the result callback opens the help page on the UI thread.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Task;

class ChargeServiceHelpClickListener implements View.OnClickListener {
	final ChargeServiceSettingActivity activity;
	
	ChargeServiceHelpClickListener(ChargeServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		Task.call(new ChargeServiceHelpLoader(this), Task.BACKGROUND_EXECUTOR)
		.continueWith(new ChargeServiceHelpResultCallback(this), Task.UI_THREAD_EXECUTOR);
	}

}

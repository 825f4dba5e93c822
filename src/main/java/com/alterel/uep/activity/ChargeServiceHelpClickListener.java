package com.alterel.uep.activity;

import android.view.View;

/**
 * Loads the service help link in the background and opens it on completion.
 */
class ChargeServiceHelpClickListener implements View.OnClickListener {
	final ChargeServiceSettingActivity activity;
	
	ChargeServiceHelpClickListener(ChargeServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		a.k.a(new ChargeServiceHelpLoader(this), a.k.a_3)
		.a(new ChargeServiceHelpResultCallback(this), a.k.b);
	}

}

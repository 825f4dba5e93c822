/*
 * Click handler that finishes the charge-service settings activity, closing the screen without
 * saving.
 */
package com.alterel.uep.activity;

import android.view.View;

class ChargeServiceCloseListener implements View.OnClickListener {
	final ChargeServiceSettingActivity activity;
	
	ChargeServiceCloseListener(ChargeServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}

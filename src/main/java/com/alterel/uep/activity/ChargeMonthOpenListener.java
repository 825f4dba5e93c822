/*
 * Opens the monthly-charge settings screen from the charge-service screen, but only when the
 * activity's checkCertified check passes; otherwise nothing starts.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class ChargeMonthOpenListener implements View.OnClickListener {
	final ChargeServiceSettingActivity activity;
	
	ChargeMonthOpenListener(ChargeServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.checkCertified()) {
			Intent intent = new Intent(this.activity, ChargeMonthSettingActivity.class);
			this.activity.startActivity(intent);
		}
	}

}

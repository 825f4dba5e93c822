/*
 * Click handler that finishes the monthly-charge settings activity, closing the screen without
 * saving.
 */
package com.alterel.uep.activity;

import android.view.View;

class ChargeMonthCloseListener implements View.OnClickListener {
	final ChargeMonthSettingActivity activity;
	
	ChargeMonthCloseListener(ChargeMonthSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}

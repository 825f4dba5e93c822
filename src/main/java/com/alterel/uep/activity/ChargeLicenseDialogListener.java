/*
 * Dialog button handler that opens DoctorLicenseActivity from the activity held by the owning
 * ChargeSettingClickListener2, with the extra type set to LICENSE.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ChargeLicenseDialogListener implements
		DialogInterface.OnClickListener {
	final ChargeSettingClickListener2 chargeClick;
	ChargeLicenseDialogListener(
			final ChargeSettingClickListener2 chargeClick) {
		this.chargeClick = chargeClick;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(chargeClick.activity,
				DoctorLicenseActivity.class);
		intent.putExtra("type", "LICENSE");
		chargeClick.activity.startActivity(intent);
	}
	
}

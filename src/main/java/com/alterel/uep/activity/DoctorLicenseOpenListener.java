/*
 * Dialog button handler that opens DoctorLicenseActivity with the "type" extra set to "LICENSE";
 * the dialog and button index it receives are ignored.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class DoctorLicenseOpenListener implements DialogInterface.OnClickListener {
	final ChargeServiceSettingActivity activity;
	
	DoctorLicenseOpenListener(ChargeServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(this.activity, DoctorLicenseActivity.class);
		intent.putExtra("type", "LICENSE");
		this.activity.startActivity(intent);
	}

}

/*
 * Dialog button handler that opens DoctorLicenseActivity from the activity held by the owning
 * ServiceSettingClickListener, with the extra type set to LICENSE.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LicenseDialogListener3 implements
		DialogInterface.OnClickListener {
	final ServiceSettingClickListener settingClick;
	LicenseDialogListener3(
			final ServiceSettingClickListener settingClick) {
		this.settingClick = settingClick;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(settingClick.activity,
				DoctorLicenseActivity.class);
		intent.putExtra("type", "LICENSE");
		
		settingClick.activity.startActivity(intent);
	}
	
}

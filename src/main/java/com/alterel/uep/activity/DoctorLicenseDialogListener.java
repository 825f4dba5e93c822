/*
 * Confirm handler for the dialog shown when the doctor's status is not 2. It opens
 * DoctorLicenseActivity with type "LICENSE", whatever button index arrives in arg1.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class DoctorLicenseDialogListener implements DialogInterface.OnClickListener {
	final CooperationGroupCreateClickListener parent;
	
	DoctorLicenseDialogListener(CooperationGroupCreateClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(parent.activity, DoctorLicenseActivity.class);
		intent.putExtra("type", "LICENSE");
		parent.activity.startActivity(intent);
	}

}

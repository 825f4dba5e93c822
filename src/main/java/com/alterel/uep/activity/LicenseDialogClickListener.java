/*
 * Dialog button handler that opens the doctor license screen from the friend request activity,
 * putting a type extra of LICENSE on the intent for that screen to read.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LicenseDialogClickListener implements DialogInterface.OnClickListener {

	final RequestFriendActivity activity;

	LicenseDialogClickListener(RequestFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(activity, DoctorLicenseActivity.class);
		intent.putExtra("type", "LICENSE");
		activity.startActivity(intent);
	}
}

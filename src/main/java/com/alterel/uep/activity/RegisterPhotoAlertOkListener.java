/*
 * Dialog button handler for the license reminder; it reaches the photo activity through the
 * enclosing click listener and opens the main tab screen, leaving the photo screen unfinished.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RegisterPhotoAlertOkListener implements DialogInterface.OnClickListener {

	final RegisterPhotoAlertClickListener listener;

	RegisterPhotoAlertOkListener(RegisterPhotoAlertClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		listener.activity.startActivity(new Intent(listener.activity, MainTabActivity.class));
	}
}

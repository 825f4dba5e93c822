/*
 * When the name dialog is confirmed, sends the entered text as the argument of a doctor-info
 * update request, through the card activity it reaches via the owning click listener.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;

class NameEditConfirmListener implements com.alterel.uep.callback.InputDialogCallback {
	final NameEditClickListener owner;
	
	NameEditConfirmListener(NameEditClickListener listener) {
		owner = listener;
	}
	
	@Override
	public void onConfirm(DialogInterface dialog, int which, EditText input) {
	  owner.activity.getContent(Doctor_UpdateDoctorInfo.class.getName(), input.getText().toString());
	}

}

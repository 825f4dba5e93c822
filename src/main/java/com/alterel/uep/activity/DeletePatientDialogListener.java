/*
 * Dialog handler that starts the Doctor_DeletePatient request on the binding activity whichever
 * button fired it; unlike the bind click, it shows no progress dialog first.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Doctor_DeletePatient;

class DeletePatientDialogListener implements DialogInterface.OnClickListener {
	
	private final PatientBingdingActivity bindingActivity;
	
	DeletePatientDialogListener(PatientBingdingActivity bindingActivity) {
		this.bindingActivity = bindingActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// remove binded patient
		bindingActivity.getContent(Doctor_DeletePatient.class.getName());
	}
}

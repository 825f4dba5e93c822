/*
 * Action-sheet callback that forwards index 0 or 1 to PatientActivityV2.shareQrCode with the
 * argument fixed at construction; other indices and cancelling do nothing.
 */
package com.alterel.uep.activity;

import com.alterel.uep.view.ActionSheetListener2;

class PatientOptionCallback implements ActionSheetListener2 {
	
	private final PatientActivityV2 patientActivity;
	private final String argument;
	
	PatientOptionCallback(PatientActivityV2 patientActivity, String argument) {
		this.patientActivity = patientActivity;
		this.argument = argument;
	}
	
	@Override
	public void onItemSelected(int index, String item) {
		if (index == 0) {
			patientActivity.shareQrCode(0, argument);
		} else if (index == 1) {
			patientActivity.shareQrCode(1, argument);
		}
	}

	@Override
	public void onCancel() {}
	
}

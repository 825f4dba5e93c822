/*
 * Handles picks from the add-patient popup by matching the label text: the first label shows the
 * QR code on PatientActivityV2, and the second opens CreatePatientActivity.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.view.ActionSheetListener3;

class PatientMenuItemListener implements ActionSheetListener3 {
	
	private final AddPatientMenuClickListener menuClickListener;
	
	PatientMenuItemListener(AddPatientMenuClickListener menuClickListener) {
		this.menuClickListener = menuClickListener;
	}
	
	@Override
	public void onItemSelected(int index, String text) {
		// These strings must stay identical to the ones built in AddPatientMenuClickListener; any
		// other text does nothing.
		if ("加患者好友".equals(text)) {
			menuClickListener.patientActivity.showQrCode();
		} else if ("创建患者档案".equals(text)) {
			Intent intent = new Intent(menuClickListener.patientActivity, CreatePatientActivity.class);
			menuClickListener.patientActivity.startActivity(intent);
		}
	}
	
}

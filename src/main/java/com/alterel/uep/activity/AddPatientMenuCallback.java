/*
 * Acts on the add-patient popup choice by matching the chosen label's text rather than its index.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.view.ActionSheetListener3;

class AddPatientMenuCallback implements ActionSheetListener3 {
	final AddPatientClickListener parent;

	AddPatientMenuCallback(AddPatientClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onItemSelected(int which, String label) {
		// The first label shows the activity's QR code, the second starts CreatePatientActivity,
		// and any other label is ignored.
		if ("加患者好友".equals(label)) {
			parent.activity.showQrCode();
		} else if ("创建患者档案".equals(label)) {
			Intent it = new Intent(parent.activity,CreatePatientActivity.class);
			parent.activity.startActivity(it);
		}
	}
}

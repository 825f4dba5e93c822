/*
 * On any click, hides PatientActivityV2's QR-code panel by setting it to GONE, which also frees
 * its layout space.
 */
package com.alterel.uep.activity;

import android.view.View;

class HideViewClickListener2 implements View.OnClickListener {
	
	private final PatientActivityV2 patientActivity;
	
	HideViewClickListener2(PatientActivityV2 patientActivity) {
		this.patientActivity = patientActivity;
	}

	@Override
	public void onClick(View v) {
		patientActivity.qrcodeView.setVisibility(View.GONE);
	}
	
}

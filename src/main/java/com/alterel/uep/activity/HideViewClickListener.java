/*
 * Hides the activity's QR code view on click, using GONE so it also stops taking layout space.
 */
package com.alterel.uep.activity;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
	final PatientActivity activity;
	
	HideViewClickListener(PatientActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.qrcodeView.setVisibility(View.GONE);
	}
}

/*
 * Dialog button handler that finishes PatientBingdingActivity whichever button fired it, because
 * the which argument is never inspected.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class BindingDialogCloseListener implements DialogInterface.OnClickListener {
	
	private final PatientBingdingActivity bindingActivity;
	
	BindingDialogCloseListener(PatientBingdingActivity bindingActivity) {
		this.bindingActivity = bindingActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		bindingActivity.finish();
	}
	
}

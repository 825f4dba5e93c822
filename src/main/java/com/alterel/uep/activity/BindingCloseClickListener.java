/*
 * Finishes PatientBingdingActivity when the attached view is clicked, closing the binding screen;
 * the listener holds no other state.
 */
package com.alterel.uep.activity;

import android.view.View;

class BindingCloseClickListener implements View.OnClickListener {
	
	private final PatientBingdingActivity bindingActivity;
	
	BindingCloseClickListener(PatientBingdingActivity bindingActivity) {
		this.bindingActivity = bindingActivity;
	}
	
	@Override
	public void onClick(View v) {
		bindingActivity.finish();
	}
	
}

/*
 * Back button handler for WithdrawActivity that finishes the activity on click with no further
 * checks.
 */
package com.alterel.uep.activity;

import android.view.View;

class WithdrawBackListener implements View.OnClickListener{
	
	final WithdrawActivity activity;
	
	WithdrawBackListener(WithdrawActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

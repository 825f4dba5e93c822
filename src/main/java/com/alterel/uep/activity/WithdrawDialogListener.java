/*
 * Dialog button handler for WithdrawActivity that finishes the activity only when the dialog was
 * built for a successful result.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class WithdrawDialogListener implements DialogInterface.OnClickListener {
	final WithdrawActivity activity;
	final Boolean success;

	WithdrawDialogListener(WithdrawActivity activity, Boolean success) {
		this.activity = activity;
		this.success = success;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// success is unboxed here, so it must not be null.
		if (success) {
			activity.finish();
		}
	}
}

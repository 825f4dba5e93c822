/*
 * Dialog button listener that finishes MyWithdrawActivity, whatever button index it receives.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener{
	final MyWithdrawActivity activity;

	FinishDialogListener(MyWithdrawActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int k) {
		activity.finish();
	}
}

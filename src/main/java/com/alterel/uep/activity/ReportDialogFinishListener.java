/*
 * Closes the report screen when a dialog button wired to this listener is pressed; the dialog and
 * button arguments are ignored.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class ReportDialogFinishListener implements DialogInterface.OnClickListener {

	final ReportActivity activity;

	ReportDialogFinishListener(ReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.finish();
	}
}

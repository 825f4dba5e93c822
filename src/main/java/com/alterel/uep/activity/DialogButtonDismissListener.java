/*
 * Forwards a dialog button press to an optional DialogInterface listener with the activity's
 * alertDialog and the stored index, then dismisses that dialog.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.view.View;

class DialogButtonDismissListener implements View.OnClickListener {
	final BaseFragmentActivity activity;
	final DialogInterface.OnClickListener listener;
	final int which;
	
	DialogButtonDismissListener(BaseFragmentActivity _activity, DialogInterface.OnClickListener _listener, int _which) {
		this.activity = _activity;
		this.listener = _listener;
		this.which = _which;
	}

	@Override
	public void onClick(View view) {
		if (this.listener != null) 
			this.listener.onClick(this.activity.alertDialog, this.which);
		// Runs whether or not a listener was given, so every press closes the dialog once the
		// callback returns.
		this.activity.alertDialog.dismiss();
	}

}

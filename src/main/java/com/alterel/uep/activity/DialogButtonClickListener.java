/*
 * Routes a custom dialog button click to an optional DialogInterface listener, passing the
 * activity's alertDialog and the stored button index, then closes the dialog.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
	final BaseFragmentActivity activity;
	final DialogInterface.OnClickListener listener;
	final int which;
	
	DialogButtonClickListener(BaseFragmentActivity _activity, DialogInterface.OnClickListener _listener, int _which) {
		this.activity = _activity;
		this.listener = _listener;
		this.which = _which;
	}

	@Override
	public void onClick(View view) {
		if (this.listener != null) 
			this.listener.onClick(this.activity.alertDialog, this.which);
		// Dismissal runs even with no listener, and after the callback, so the listener still sees
		// an open dialog.
		this.activity.alertDialog.dismiss();
	}

}

/*
 * Adapts a view click on a dialog button into a DialogInterface callback on the fragment's
 * alertDialog, passing the stored which code.
 */
package com.alterel.uep.patient;

import android.content.DialogInterface;
import android.view.View;

class DialogButtonListener implements android.view.View.OnClickListener {
	final BaseFragment dialog;
	final DialogInterface.OnClickListener listener;
	final int which;
	
	DialogButtonListener(BaseFragment dialog, DialogInterface.OnClickListener listener, int which){
		this.dialog = dialog;
		this.listener = listener;
		this.which = which;
	}
	@Override
	public void onClick(View v) {
		if(listener!=null){
			listener.onClick(dialog.alertDialog, which);
		}
		
		// Dismissal runs whether or not a listener is set, so a null listener makes the button
		// only close the dialog.
		dialog.alertDialog.dismiss();
	}
}

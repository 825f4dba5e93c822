/*
 * Finishes the file activity when the bound view is clicked, closing that screen.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseFileClickListener implements View.OnClickListener {
	final MyFileActivity activity;
	
	CloseFileClickListener(MyFileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

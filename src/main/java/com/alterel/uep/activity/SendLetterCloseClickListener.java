/*
 * Closes the SendLetterActivity it was built with by calling finish when the attached view is
 * clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class SendLetterCloseClickListener implements View.OnClickListener {

	SendLetterCloseClickListener(SendLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final SendLetterActivity activity;

}

/*
 * Finishes ContrastActivity when the view this listener is set on is tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class ContrastBackListener implements View.OnClickListener {
	final ContrastActivity activity;
	
	ContrastBackListener(ContrastActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();

	}

}

/*
 * Closes ConsultListActivity whenever the view this listener is set on is tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class ConsultListCloseListener implements View.OnClickListener {
	final ConsultListActivity activity;
	
	ConsultListCloseListener(ConsultListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}

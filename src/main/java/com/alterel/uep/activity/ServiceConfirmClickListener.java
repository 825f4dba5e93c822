/*
 * On confirm, the selection is saved before the screen closes. The activity then reports RESULT_OK
 * with no data Intent and finishes.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.view.View;

class ServiceConfirmClickListener implements View.OnClickListener {
	
	ServiceConfirmClickListener(SelectServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.saveSelection();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
	
	final SelectServiceActivity activity;

}

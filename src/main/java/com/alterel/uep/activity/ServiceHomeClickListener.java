/*
 * Starts MainTabActivity on click with no intent flags and without finishing, so the service
 * screen stays on the back stack.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class ServiceHomeClickListener implements View.OnClickListener {

	ServiceHomeClickListener(SelectServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainTabActivity.class);
		activity.startActivity(intent);
	}
	
	final SelectServiceActivity activity;
	
}

/*
 * Calls show on the activity's timePicker when the attached view is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class StartTimePickerClickListener implements View.OnClickListener {

	StartTimePickerClickListener(SelectStartTimeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.timePicker.show();
	}
	
	final SelectStartTimeActivity activity;

}

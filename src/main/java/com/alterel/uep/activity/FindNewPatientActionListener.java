/*
 * Click handler that starts loading the filter options by calling the activity's loadFilters.
 */
package com.alterel.uep.activity;

import android.view.View;

class FindNewPatientActionListener implements View.OnClickListener {

	final FindNewPatientActivity activity;
	
	FindNewPatientActionListener(FindNewPatientActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.loadFilters();
	}

}

/*
 * Click handler that closes the find-new-patient screen by finishing its activity.
 */
package com.alterel.uep.activity;

import android.view.View;

class FindNewPatientFinishListener implements View.OnClickListener {

	final FindNewPatientActivity activity;
	
	FindNewPatientFinishListener(FindNewPatientActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}

}

/*
 * A click calls the activity's openPatientTag and does nothing else.
 */
package com.alterel.uep.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener{
	final PatientActivity activity;
	
	RefreshClickListener(PatientActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openPatientTag();		
	}
}

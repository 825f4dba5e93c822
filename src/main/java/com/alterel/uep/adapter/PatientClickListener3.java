/*
 * Click handler for a bound chat row: it reports the patient's userId to the chat adapter's
 * listener, and does nothing when there is no patient.
 */
package com.alterel.uep.adapter;

import android.view.View;

class PatientClickListener3 implements View.OnClickListener {
	final PatientBindRunnable outer;
	PatientClickListener3(PatientBindRunnable outer_){
		outer = outer_;
	}
	@Override
	public void onClick(View v) {
    	if(outer.patient != null){
  	      outer.outer.outer.listener.onIdSelected(outer.patient.userId);
    	}
	}

}

/*
 * Empties the EditText handed over at construction on each click; as with any setText call,
 * listeners watching that field are notified of the now empty text.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.EditText;

class ClearTextClickListener implements View.OnClickListener {
	
	private final PatientActivity patientActivity;
	private final EditText searchEditText;
	
	ClearTextClickListener(PatientActivity patientActivity, EditText searchEditText) {
		this.patientActivity = patientActivity;
		this.searchEditText = searchEditText;
	}

	@Override
	public void onClick(View v) {
		searchEditText.setText("");								
	}
}

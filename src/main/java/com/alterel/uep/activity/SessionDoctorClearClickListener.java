/*
 * Empties the searchEdit field of SelectSessionDoctorActivity when the attached view is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionDoctorClearClickListener implements View.OnClickListener {

	SessionDoctorClearClickListener(SelectSessionDoctorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
	}
	
	final SelectSessionDoctorActivity activity;

}

/*
 * Opens the disease filter popup of PatientListFragment, anchored below the clicked view.
 */
package com.alterel.uep.patient;

import android.view.View;

class FilterButtonClickListener implements View.OnClickListener {
	final PatientListFragment fragment;
	FilterButtonClickListener(final PatientListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showFilterPopup(v);
	}
}

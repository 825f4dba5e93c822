/*
 * Switches PatientActivityV2's pager according to which tab view was clicked: the newpatients view
 * selects page 1 and the mypatients view selects page 0. Any other view is ignored.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class PatientTabClickListener implements View.OnClickListener {
	
	private final PatientActivityV2 patientActivity;
	
	PatientTabClickListener(PatientActivityV2 patientActivity) {
		this.patientActivity = patientActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	        case R.id.newpatients:
	        	patientActivity.viewPager.setCurrentItem(1);
	            break;
	        case R.id.mypatients:
	        	patientActivity.viewPager.setCurrentItem(0);
	            break;
	        default:
	        	break;
		}
		
	}
}

/*
 * Reacts to page selection in PatientActivityV2's ViewPager. The cursor always moves to the chosen
 * page. Choosing page 1 also stores a new-patient marker in LocalDataStore and schedules a delayed
 * tip refresh.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager;

import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.util.RecordInfo;

class PatientPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final PatientActivityV2 patientActivity;
	
	PatientPageChangeListener(PatientActivityV2 patientActivity) {
		this.patientActivity = patientActivity;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int arg0) {
		patientActivity.moveCursor( arg0);
		// Only page 1 gets this handling; PatientTabClickListener maps the newpatients tab to that
		// page.
		if( arg0 == 1 ){		
			RecordInfo info = LocalDataStore.getInstance()
					.getParam( "new_patient_itme_remote", "new_patient_itme" );
			// With no remote record, the current time in milliseconds is saved; otherwise the
			// remote record's remark is copied into the local entry.
			if( null == info ){
				LocalDataStore.getInstance().saveParam( "new_patient_itme", 
						"new_patient_itme", System.currentTimeMillis() );
			}else{
				LocalDataStore.getInstance().saveParam( "new_patient_itme", 
						"new_patient_itme", info.getRemark() );
			}									
			// DelayedRefreshRunnable calls refreshTip 1500 ms later, after the marker has been
			// saved.
			patientActivity.handler.postDelayed(new DelayedRefreshRunnable(this), 1500L);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}
	
}

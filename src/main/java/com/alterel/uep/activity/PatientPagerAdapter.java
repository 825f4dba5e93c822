/*
 * Serves the patient ViewPager's pages straight from PatientActivityV2.fragments, so page
 * positions and page count follow that list's order and size.
 */
package com.alterel.uep.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PatientPagerAdapter extends FragmentPagerAdapter {
	
	private final PatientActivityV2 patientActivity;
	
	public PatientPagerAdapter(PatientActivityV2 patientActivity, FragmentManager fm) {
		super(fm);
		this.patientActivity = patientActivity;
	}

	@Override
	public Fragment getItem(int arg0) {
		// Positions come from the pager, which asks only for indices below getCount.
		return patientActivity.fragments.get(arg0);
	}

	@Override
	public int getCount() {
		return patientActivity.fragments.size();
	}
	
}

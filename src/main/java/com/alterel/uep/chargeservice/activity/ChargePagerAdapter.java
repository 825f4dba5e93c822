/*
 * Serves the pages of a ViewPager straight from the activity's fragments list, so each page
 * position maps directly onto a list index.
 */
package com.alterel.uep.chargeservice.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ChargePagerAdapter extends FragmentPagerAdapter {
	final ChargeServiceActivity activity;

	public ChargePagerAdapter(ChargeServiceActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// A position past the end of the list throws from get.
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

}

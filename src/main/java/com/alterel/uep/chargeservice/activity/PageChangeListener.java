/*
 * Page-change listener for the charge-service pager. All three of its callbacks are empty, so
 * scrolling or selecting a page does no extra work in the activity.
 */
package com.alterel.uep.chargeservice.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {
	final ChargeServiceActivity activity;

	PageChangeListener(ChargeServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

}

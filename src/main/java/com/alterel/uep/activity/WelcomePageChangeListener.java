/*
 * Keeps the welcome screen's indicator dots in step with the ViewPager: on each page selection the
 * dot at the selected index gets the dot_shap background and every other dot the white one.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager;

import com.alterel.uep.doctor.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener{
	final WelcomeActivity activity;
	
	WelcomePageChangeListener(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// The loop runs over pageViews, so dots needs at least as many entries as there are pages.
		for (int i = 0; i < activity.pageViews.size(); i++) {
			if (position == i) {
				activity.dots[i].setBackgroundResource(R.drawable.dot_shap);
			} else {
				activity.dots[i]
						.setBackgroundResource(R.drawable.dot_shap_white);
			}
 		}
	}
}

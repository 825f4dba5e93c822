/*
 * Keeps the preview in step with paging: when a page is selected, the activity displays the view
 * at the same index in pageViews. Scroll callbacks are ignored.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
	final ImagePreviewActivity activity;
	
	PreviewPageChangeListener(ImagePreviewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int index) {
		activity.displayImage(activity.pageViews.get(index));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}

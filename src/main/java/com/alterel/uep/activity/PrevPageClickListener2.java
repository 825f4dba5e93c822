/*
 * Moves ImagePreviewActivity's pager back one page on click. On the first page (index 0) the tap
 * does nothing.
 */
package com.alterel.uep.activity;

import android.view.View;

class PrevPageClickListener2 implements View.OnClickListener {
	final ImagePreviewActivity activity;
	
	PrevPageClickListener2(ImagePreviewActivity activity){
		this.activity = activity;
		
	}
	
	@Override
	public void onClick(View v) {
		if (activity.viewPager.getCurrentItem()-1 >= 0) {
			activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem()-1);
		}
	}
}

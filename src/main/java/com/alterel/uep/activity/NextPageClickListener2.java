/*
 * Moves ImagePreviewActivity's pager forward one page on click, guarded by comparing the next
 * index with paths.length.
 */
package com.alterel.uep.activity;

import android.view.View;

class NextPageClickListener2 implements View.OnClickListener {
	final ImagePreviewActivity activity;
	
	NextPageClickListener2(ImagePreviewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.viewPager.getCurrentItem()+1 <= activity.paths.length) {
			activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem()+1);
		}
	}
}

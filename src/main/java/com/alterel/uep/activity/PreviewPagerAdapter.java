/*
 * PagerAdapter over a fixed list of pre-built page views for ImagePreviewActivity. Each page's key
 * object is the view itself, so pages are added to and removed from the ViewPager directly.
 */
package com.alterel.uep.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class PreviewPagerAdapter extends PagerAdapter {
	final ImagePreviewActivity activity;
	public List<View> views = null;

	public PreviewPagerAdapter(ImagePreviewActivity activity, List<View> views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager)view).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// The page count follows the list given at construction, so views must not change without
		// notifying the adapter.
		return views.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager)view).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matches by identity, because instantiateItem returns the page view itself as the key.
		return view == (object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// No state is saved and restoreState ignores its input; pages always come from the views
		// list.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}

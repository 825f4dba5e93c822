/*
 * Pages through a fixed list of prebuilt views in a ViewPager. instantiateItem adds the view at
 * the given position to the pager and returns that same view as the page key, which is why
 * isViewFromObject compares by identity; destroyItem removes the view again. The page count
 * follows the list size, and saveState and restoreState keep no state.
 */
package com.alterel.uep.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class PatientPagerAdapter extends PagerAdapter {// 定义一个PagerAdapter

    // 界面列表
    public List<View> views = null;

    public PatientPagerAdapter(List<View> views) {
        super();
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View container, Object object) {
        return container == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}

/*
 * Pager adapter over a fixed list of page views supplied by the chat screen. Each page object is
 * the view itself: instantiateItem adds the view at that position to the ViewPager and returns it,
 * and destroyItem removes it again.
 */
package com.alterel.uep.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 定义适配器
 */
class ViewPagerAdapter extends PagerAdapter {

    final ChatListActivity activity;
    //界面列表
    List<View> pages;


    /**
     * The list is kept by reference, so later changes to it change getCount and the views handed
     * out.
     */
    public ViewPagerAdapter(ChatListActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position), 0);
        // The same view that was just added is returned, which keeps isViewFromObject's identity
        // check true.
        return pages.get(position);
    }
}

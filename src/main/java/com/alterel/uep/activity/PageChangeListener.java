/*
 * Pager listener that ignores scrolling and scroll-state changes. When a page becomes selected, it
 * passes that page's index to the activity's moveCursor.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {

    private final AddrBookActivityV2 activity;

    PageChangeListener(AddrBookActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.moveCursor(position);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}

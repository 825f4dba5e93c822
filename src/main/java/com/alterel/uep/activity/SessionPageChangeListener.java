/*
 * Keeps the session screen's tab cursor in step with swipes: each page selection passes the new
 * index to moveCursor. The scroll-state and scroll-offset callbacks do nothing.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager;

class SessionPageChangeListener implements ViewPager.OnPageChangeListener {
    final SessionActivityV2 activity;

    SessionPageChangeListener(SessionActivityV2 activity) {
        this.activity = activity;
    }
    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
        activity.moveCursor(position);
    }
}

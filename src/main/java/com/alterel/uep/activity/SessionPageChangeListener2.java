/*
 * Keeps the session list's tab cursor in step with the pager. Each newly selected page index goes
 * to moveCursor, while scroll progress and state changes are ignored.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager;

class SessionPageChangeListener2 implements ViewPager.OnPageChangeListener {
    final VisitSessionListActivity activity;

    SessionPageChangeListener2(VisitSessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.moveCursor(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

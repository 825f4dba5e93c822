/*
 * Passes each newly selected page index of the teaching pager to the activity's moveCursor; the
 * scroll-state and scroll-offset callbacks do nothing.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager;

class TeachPageChangeListener implements ViewPager.OnPageChangeListener {
    final PatientTeachListActivity activity;

    TeachPageChangeListener(PatientTeachListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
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

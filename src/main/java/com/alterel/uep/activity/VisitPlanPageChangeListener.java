/*
 * Keeps the visit plan screen's tab cursor in step with the pager: whenever a page becomes
 * selected, the activity moves its cursor to that index. Scroll progress and scroll-state changes
 * are ignored.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager;

class VisitPlanPageChangeListener implements ViewPager.OnPageChangeListener {
    final VisitPlanActivity activity;

    VisitPlanPageChangeListener(VisitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int page) {
        activity.moveCursorTo(page);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}

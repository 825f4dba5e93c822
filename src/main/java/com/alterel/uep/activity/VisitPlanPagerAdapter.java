/*
 * Feeds the visit plan pager from the activity's fragments list, using the page index to pick each
 * fragment and the list size as the page count. Fragments must therefore be in that list before
 * the pager asks for them.
 */
package com.alterel.uep.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class VisitPlanPagerAdapter extends FragmentPagerAdapter {
    final VisitPlanActivity activity;

    public VisitPlanPagerAdapter(VisitPlanActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int arg0) {
        return this.activity.fragments.get(arg0);
    }

    @Override
    public int getCount() {
        return this.activity.fragments.size();
    }
}

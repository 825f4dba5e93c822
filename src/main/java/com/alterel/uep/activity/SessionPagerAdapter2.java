/*
 * Supplies the session list pager from the activity's fragments list, so page order and count are
 * that list's order and size.
 */
package com.alterel.uep.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class SessionPagerAdapter2 extends FragmentPagerAdapter {

    final VisitSessionListActivity activity;

    public SessionPagerAdapter2(VisitSessionListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * FragmentPagerAdapter keeps fragments it has created in the fragment manager, so getItem is
     * usually called only once for each position.
     */
    public Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }

    public int getCount() {
        return this.activity.fragments.size();
    }
}

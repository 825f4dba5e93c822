/*
 * Serves the teaching list pager's pages from the activity's fragments list: the count is its size
 * and each position returns the fragment stored there. FragmentPagerAdapter keeps created
 * fragments in the manager, so getItem is called only the first time a position is shown.
 */
package com.alterel.uep.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TeachPagerAdapter extends FragmentPagerAdapter {
    final PatientTeachListActivity activity;

    public TeachPagerAdapter(PatientTeachListActivity activity,
            FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}

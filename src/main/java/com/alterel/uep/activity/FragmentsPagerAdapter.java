/*
 * Pager adapter that serves pages straight from the V2 address book activity's fragments list, so
 * the page count and order always follow that list.
 */
package com.alterel.uep.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class FragmentsPagerAdapter extends FragmentPagerAdapter {
    private final AddrBookActivityV2 activity;

    public FragmentsPagerAdapter(AddrBookActivityV2 activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        return activity.fragments.get(i);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

}

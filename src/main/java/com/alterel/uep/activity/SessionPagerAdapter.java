/*
 * Pager adapter that serves the session screen's pages straight from the activity's fragments
 * list, so the page count and order follow that list. getItem casts each entry to Fragment.
 */
package com.alterel.uep.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class SessionPagerAdapter extends FragmentPagerAdapter {

    final SessionActivityV2 activity;

    public SessionPagerAdapter(SessionActivityV2 activity, FragmentManager fm) {
        
        super(fm);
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

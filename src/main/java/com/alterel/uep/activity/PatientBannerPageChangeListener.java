/*
 * Keeps the patient banner's page counter in step with the ViewPager; only page selection is used,
 * and scrolling events are ignored.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class PatientBannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final ChatListActivity activity;

    PatientBannerPageChangeListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPageIndex = position;
        final TextView infoText = (TextView) activity.patientBannerLayout.findViewById(R.id.page_info);
        // Positions count from 0, so the second of three pages shows "2/3"; currentPageIndex is
        // stored first so the rest of the activity can read it.
        infoText.setText((activity.currentPageIndex + 1) + "/" + activity.patientPages.size());
    }
}

/*
 * Keeps two tab labels in step with a ViewPager. On each page selection the matching tab gets the
 * sblue color resource and the other gets gray_text_858384.
 */
package com.alterel.uep.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class ChatListPageChangeListener implements ViewPager.OnPageChangeListener {

    ChatListPageChangeListener(ChatListActivity activity, TextView first, TextView second) {
        this.activity = activity;
        this.firstTab = first;
        this.secondTab = second;
    }

    final ChatListActivity activity;
    final TextView firstTab;
    final TextView secondTab;

    /**
     * Both scroll callbacks are empty, so colors change only once a page is selected, not while
     * the user drags.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Page 0 highlights the first tab, and every other index highlights the second. With more
        // than two pages, the second tab would stay highlighted for all of them.
        if (arg0 == 0) {
            firstTab.setTextColor(activity.getResources().getColor(R.color.sblue));
            secondTab.setTextColor(activity.getResources().getColor(R.color.gray_text_858384));
        } else {
            firstTab.setTextColor(activity.getResources().getColor(R.color.gray_text_858384));
            secondTab.setTextColor(activity.getResources().getColor(R.color.sblue));
        }
    }
}

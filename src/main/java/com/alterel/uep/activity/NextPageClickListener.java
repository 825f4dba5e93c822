/*
 * Moves the patient pager forward one page, clamped to the last page.
 */
package com.alterel.uep.activity;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    NextPageClickListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 下一页
        int currentIndex = activity.patientPager.getCurrentItem() + 1;
        // With three pages on item 2, the next index 3 is clamped back to 2, so the pager stays
        // put.
        activity.patientPager.setCurrentItem((currentIndex > activity.patientPages.size() - 1) ? activity.patientPages.size() - 1 : currentIndex);
    }
}

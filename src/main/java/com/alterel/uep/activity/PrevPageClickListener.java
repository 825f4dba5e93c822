/*
 * Moves the patient pager back one page, never below the first.
 */
package com.alterel.uep.activity;

import android.view.View;

class PrevPageClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    PrevPageClickListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 上一页
        int currentIndex = activity.patientPager.getCurrentItem() - 1;
        // On page 0, the index -1 is clamped back to 0.
        activity.patientPager.setCurrentItem((currentIndex < 0) ? 0 : currentIndex);
    }
}

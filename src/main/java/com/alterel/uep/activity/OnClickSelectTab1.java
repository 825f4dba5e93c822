/*
 * Click listener for MainTabActivity that hands a fixed tab index to selectTab, so it always opens
 * the same tab.
 */
package com.alterel.uep.activity;

import android.view.View;

class OnClickSelectTab1 implements View.OnClickListener {
    final MainTabActivity activity;

    OnClickSelectTab1(MainTabActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens tab index 1.
     */
    public void onClick(View v) {
        this.activity.selectTab(1);
    }
}

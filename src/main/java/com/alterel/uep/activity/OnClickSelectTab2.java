/*
 * Click handler that switches MainTabActivity to tab 2 through selectTab, whichever view was
 * clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class OnClickSelectTab2 implements View.OnClickListener {
    final MainTabActivity activity;

    OnClickSelectTab2(MainTabActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.selectTab(2);
    }
}

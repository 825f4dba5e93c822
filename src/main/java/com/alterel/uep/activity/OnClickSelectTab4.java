/*
 * Click handler that switches MainTabActivity to tab 4 through selectTab, whichever view was
 * clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class OnClickSelectTab4 implements View.OnClickListener {
    final MainTabActivity activity;

    OnClickSelectTab4(MainTabActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.selectTab(4);
    }
}

/*
 * Click handler that closes MainTabActivity's slide menu by calling setSlideVisible with false,
 * whatever its current state.
 */
package com.alterel.uep.activity;

import android.view.View;

class OnClickHideTab implements View.OnClickListener {
    final MainTabActivity activity;

    OnClickHideTab(MainTabActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.setSlideVisible(false);
    }
}

/*
 * Asks the tab activity to join a meeting with the fixed argument 1 whenever the attached view is
 * tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {
    final MainTabActivity activity;

    MainTabClickListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.joinMeeting(1);
    }
}

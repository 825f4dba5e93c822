/*
 * Click handler for the top bar back button that simply finishes MeetingAddUserActivity.
 */
package com.alterel.uep.activity;

import android.view.View;

class TopbarBackListener implements View.OnClickListener {
    final MeetingAddUserActivity activity;

    TopbarBackListener(MeetingAddUserActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}

/*
 * Click handler whose only action is calling showDatePicker() on MyRunningAccountActivity.
 */
package com.alterel.uep.activity;

import android.view.View;

class RunningAccountRefreshClickListener implements View.OnClickListener {
    private final MyRunningAccountActivity activity;

    RunningAccountRefreshClickListener(MyRunningAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker();
    }
}

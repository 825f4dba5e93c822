/*
 * Back handler for the account-statement screen; each click calls finish() on
 * MyRunningAccountActivity and does nothing else.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * 直接返回
 */
class RunningAccountBackClickListener implements View.OnClickListener {
    private final MyRunningAccountActivity activity;

    RunningAccountBackClickListener(MyRunningAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

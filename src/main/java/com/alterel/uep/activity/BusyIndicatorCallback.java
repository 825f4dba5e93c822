/*
 * Bolts continuation that turns a Boolean task result into the visibility of MainTabActivity's
 * first tab tip. True shows the tip, and false removes it from the layout.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Continuation;
import bolts.Task;

class BusyIndicatorCallback implements Continuation<Boolean, Object> {
    final MainTabActivity activity;

    BusyIndicatorCallback(MainTabActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null because nothing reads this continuation's result. It exists only to update the
     * view.
     */
    @Override
    public Object then(Task<Boolean> task) {
        // Unboxing throws if the loader returned null.
        if (task.getResult().booleanValue()) {
            this.activity.tabButton1Tip.setVisibility(View.VISIBLE);
        } else {
            this.activity.tabButton1Tip.setVisibility(View.GONE);
        }
        return null;
    }
}

package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

class BusyIndicatorCallback implements Continuation<Boolean, Object> {
    final MainTabActivity activity;

    BusyIndicatorCallback(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task<Boolean> task) {
        // Unboxing throws if the loader returned null; 0 shows the tab 1 tip and 8 hides it.
        if (task.getResult().booleanValue()) {
            this.activity.tabButton1Tip.setVisibility(0);
        } else {
            this.activity.tabButton1Tip.setVisibility(8);
        }
        return null;
    }
}

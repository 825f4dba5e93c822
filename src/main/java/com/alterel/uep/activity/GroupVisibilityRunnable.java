/*
 * Runnable that syncs the activity's tipImage with DoctorService: shown when hasNewGroupFriend()
 * is true, otherwise set to GONE so it takes no layout space.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

/**
 * 显示提示
 */
class GroupVisibilityRunnable implements Runnable {
    private final MyGroupActivity activity;

    GroupVisibilityRunnable(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (DoctorService.getInstance().hasNewGroupFriend()) {
            activity.tipImage.setVisibility(View.VISIBLE);
        } else {
            activity.tipImage.setVisibility(View.GONE);
        }
    }
}

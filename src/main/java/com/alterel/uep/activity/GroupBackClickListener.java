/*
 * Back-button handler for the group screen that closes the owning MyGroupActivity by calling
 * finish() on it.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * 返回按钮监听事件
 */
class GroupBackClickListener implements View.OnClickListener {
    private final MyGroupActivity activity;

    GroupBackClickListener(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Item-click listener for the account-statement list. onItemClick has an empty body, so tapping an
 * entry runs no code here.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表选择事件
 */
class RunningAccountItemClickListener implements AdapterView.OnItemClickListener {
    private final MyRunningAccountActivity activity;

    RunningAccountItemClickListener(MyRunningAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}

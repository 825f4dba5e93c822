/*
 * Click listener with an empty body. Registering it marks a view clickable, so touches stop at
 * that view instead of reaching what lies behind it.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * 拦截点击，不做处理
 */
class RunningAccountEmptyClickListener implements View.OnClickListener {
    private final MyRunningAccountActivity activity;

    RunningAccountEmptyClickListener(MyRunningAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Back handler for the service screen that calls finish() on MyServiceActivity each time it is
 * clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * 返回事件
 */
class ServiceBackClickListener implements View.OnClickListener {
    final MyServiceActivity activity;

    ServiceBackClickListener(MyServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

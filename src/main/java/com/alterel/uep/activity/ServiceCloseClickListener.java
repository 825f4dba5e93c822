/*
 * Closes SelectServiceActivity on click without setting a result, so the caller gets whatever
 * result was last set.
 */
package com.alterel.uep.activity;

import android.view.View;

class ServiceCloseClickListener implements View.OnClickListener {
    final SelectServiceActivity activity;

    ServiceCloseClickListener(SelectServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

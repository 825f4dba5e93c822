/*
 * Click handler that closes the VisitCenterActivity it holds by calling finish on it when clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseClickListener32 implements View.OnClickListener {
    final VisitCenterActivity activity;

    CloseClickListener32(VisitCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Closes SelectPatientMulitActivity on click without setting a result, so the caller gets whatever
 * result was last set.
 */
package com.alterel.uep.activity;

import android.view.View;

class MultiCloseClickListener implements View.OnClickListener {
    final SelectPatientMulitActivity activity;

    MultiCloseClickListener(SelectPatientMulitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Closes SelectListActivity on click without setting a result here, so the caller gets whatever
 * result was last set.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final SelectListActivity activity;

    CloseClickListener2(SelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

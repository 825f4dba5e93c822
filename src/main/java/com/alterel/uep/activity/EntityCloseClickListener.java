/*
 * Closes SelectListEntityActivity on click without setting a result, so the caller gets whatever
 * result was last set.
 */
package com.alterel.uep.activity;

import android.view.View;

class EntityCloseClickListener implements View.OnClickListener {
    final SelectListEntityActivity activity;

    EntityCloseClickListener(SelectListEntityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

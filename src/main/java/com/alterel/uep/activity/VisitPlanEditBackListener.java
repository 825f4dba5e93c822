/*
 * Closes the visit plan edit screen when the back control is clicked, by finishing the activity
 * held here.
 */
package com.alterel.uep.activity;

import android.view.View;

class VisitPlanEditBackListener implements View.OnClickListener {
    final VisitPlanEditActivity activity;

    VisitPlanEditBackListener(VisitPlanEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

/*
 * Closes the visit plan screen when the back control is clicked, by finishing the activity it was
 * built with.
 */
package com.alterel.uep.activity;

import android.view.View;

class VisitPlanBackListener implements View.OnClickListener {
    final VisitPlanActivity activity;
    VisitPlanBackListener(VisitPlanActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

/*
 * Opens the visit plan screen's month picker when its month control is tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class VisitPlanMonthClickListener implements View.OnClickListener {
    final VisitPlanActivity activity;

    VisitPlanMonthClickListener(VisitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMonthPicker();
    }
}

package com.alterel.uep.activity;

import android.view.View;

/**
 * Despite the name, this shows the month picker instead of refreshing.
 */
class VisitPlanRefreshListener implements View.OnClickListener {
    final VisitPlanActivity activity;

    VisitPlanRefreshListener(VisitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMonthPicker();
    }
}

/*
 * Closes the visit plan screen on tap without setting a result, so a caller that started it for a
 * result gets the default canceled code.
 */
package com.alterel.uep.activity;

import android.view.View;

class FinishVisitPlanClickListener implements View.OnClickListener {
    final PatientVisitPlanActivity activity;

    FinishVisitPlanClickListener(PatientVisitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Closes the evaluation list screen on tap and returns to the screen that launched it; it keeps no
 * state beyond the activity reference.
 */
package com.alterel.uep.activity;

import android.view.View;

class DoctorEvaluationFinishListener implements View.OnClickListener {
    final DoctorEvaluationListActivity activity;

    DoctorEvaluationFinishListener(DoctorEvaluationListActivity doctorEvaluationListActivity) {
        activity = doctorEvaluationListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Closes SelectPatientActivity on click without setting a result, so the caller gets whatever
 * result was last set.
 */
package com.alterel.uep.activity;

import android.view.View;

class PatientCloseClickListener implements View.OnClickListener {
    final SelectPatientActivity activity;

    PatientCloseClickListener(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

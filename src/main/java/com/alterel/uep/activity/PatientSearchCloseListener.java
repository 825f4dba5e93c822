/*
 * Finishes the patient search activity when the bound view is tapped, and sets no result.
 */
package com.alterel.uep.activity;

import android.view.View;

class PatientSearchCloseListener implements View.OnClickListener {
    final SearchPatientActivity activity;

    PatientSearchCloseListener(SearchPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Empties the search field of SelectPatientActivity when the attached view is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class PatientClearClickListener implements View.OnClickListener {
    final SelectPatientActivity activity;

    PatientClearClickListener(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}

/*
 * Closes the cooperation patient screen by finishing its activity when the attached view is
 * clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class CooperationPatientCloseListener implements View.OnClickListener {
    final CooperationPatientActivity activity;

    CooperationPatientCloseListener(CooperationPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

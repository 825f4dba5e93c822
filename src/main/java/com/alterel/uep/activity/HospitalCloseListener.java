/*
 * Finishes the activity on tap without setting a result, so a caller waiting for one sees
 * RESULT_CANCELED.
 */
package com.alterel.uep.activity;

import android.view.View;

class HospitalCloseListener implements View.OnClickListener {
    final SelectHospitalActivity activity;

    HospitalCloseListener(SelectHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

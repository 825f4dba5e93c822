/*
 * Closes the teaching list screen on tap without setting a result, so a caller that started it for
 * a result gets the default canceled code.
 */
package com.alterel.uep.activity;

import android.view.View;

class FinishTeachListClickListener implements View.OnClickListener {
    final PatientTeachListActivity activity;

    FinishTeachListClickListener(PatientTeachListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

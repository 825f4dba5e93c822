/*
 * Closes the patient edit screen on tap; nothing entered is submitted along this path.
 */
package com.alterel.uep.activity;

import android.view.View;

class EditPatientFinishListener implements View.OnClickListener {
    final EditPatientActivity activity;

    EditPatientFinishListener(EditPatientActivity editpatientactivity) {
        activity = editpatientactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

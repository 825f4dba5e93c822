/*
 * Forwards the submit tap to EditPatientActivity.submit(); this listener does no checking of its
 * own.
 */
package com.alterel.uep.activity;

import android.view.View;

class EditPatientSubmitListener implements View.OnClickListener {
    final EditPatientActivity activity;

    EditPatientSubmitListener(EditPatientActivity editpatientactivity) {
        activity = editpatientactivity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}

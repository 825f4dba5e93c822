/*
 * Submits the create-patient form by calling submit on the activity when the attached view is
 * clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class CreatePatientSubmitListener implements View.OnClickListener {



    final CreatePatientActivity activity;

    CreatePatientSubmitListener(CreatePatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }

}

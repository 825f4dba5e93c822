/*
 * Closes CreatePatientActivity when the attached view is clicked, by calling finish on the
 * activity it was built with.
 */
package com.alterel.uep.activity;

import android.view.View;

class CreatePatientBackListener implements View.OnClickListener {

    final CreatePatientActivity activity;

    /**
     * @param activity  CreatePatientActivity
     */
    CreatePatientBackListener(CreatePatientActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

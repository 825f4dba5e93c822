/*
 * Click handler that closes the add/edit activity via finish, leaving without submitting anything.
 */
package com.alterel.uep.activity;

import android.view.View;

class PatientAddFinishListener implements View.OnClickListener {

    final PatientDetailAddAbstract activity;

    PatientAddFinishListener(PatientDetailAddAbstract activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

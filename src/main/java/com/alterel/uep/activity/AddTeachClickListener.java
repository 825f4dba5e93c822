/*
 * Launches the patient teaching editor from the teaching list screen on tap, with an empty intent,
 * so the editor starts with no data passed in.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class AddTeachClickListener implements View.OnClickListener {
    final PatientTeachListActivity activity;

    AddTeachClickListener(PatientTeachListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EditPatientTeachActivity.class);
        activity.startActivity(intent);
    }
}

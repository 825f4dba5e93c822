/*
 * Opens doctor search for a result, tagged with the edit screen's doctorRequestCode so the
 * returned doctor arrives under that code.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class DoctorSearchClickListener implements View.OnClickListener {
    final ConsultEditActivity activity;

    DoctorSearchClickListener(ConsultEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DoctorSearchActivity.class);
        activity.startActivityForResult(intent, activity.doctorRequestCode);
    }
}

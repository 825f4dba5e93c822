/*
 * Opens the session doctor picker with the title "选择参与会诊医生" and the sessionUsers extra set to a
 * null long array. Results come back under doctorRequestCode, the same code
 * DoctorSearchClickListener uses.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SelectSessionDoctorClickListener implements View.OnClickListener {
    final ConsultEditActivity activity;

    SelectSessionDoctorClickListener(ConsultEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SelectSessionDoctorActivity.class);
        intent.putExtra("sessionUsers", (long[])null);
        intent.putExtra("title", "选择参与会诊医生");
        activity.startActivityForResult(intent, activity.doctorRequestCode);
    }
}

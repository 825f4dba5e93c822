/*
 * Opens the evaluation list for the doctor shown on the detail screen, passing the doctor's name
 * and user id as the "name" and "doctorId" extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class DoctorEvaluationClickListener implements View.OnClickListener {
    final DoctorDetailActivity activity;

    DoctorEvaluationClickListener(DoctorDetailActivity doctorDetailActivity) {
        activity = doctorDetailActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DoctorEvaluationListActivity.class);
        intent.putExtra("name", activity.doctorName);
        intent.putExtra("doctorId", activity.doctorUserId);
        activity.startActivity(intent);
    }
}

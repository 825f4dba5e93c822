/*
 * Opens the visit plan screen from the patient visit plan screen, passing its patientId as the
 * only extra, with no result expected.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class VisitPlanClickListener2 implements View.OnClickListener {
    final PatientVisitPlanActivity activity;

    VisitPlanClickListener2(PatientVisitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, VisitPlanActivity.class);
        intent.putExtra("patientId", activity.patientId);
        activity.startActivity(intent);
    }
}

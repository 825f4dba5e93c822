/*
 * Opens PatientVisitPlanActivity for the current patientId, then records the analytics event
 * visit_task_plan_from_patient_detail through AnalyticsManager.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;

class VisitPlanClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    VisitPlanClickListener(PatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PatientVisitPlanActivity.class);
        intent.putExtra("patientId", activity.patientId);
        activity.startActivity(intent);
        // The event is logged on every click, after the launch call.
        AnalyticsManager.getInstance().event(activity, "visit_task_plan_from_patient_detail");
    }
}

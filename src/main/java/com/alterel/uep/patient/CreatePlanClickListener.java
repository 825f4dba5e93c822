/*
 * Opens the visit plan edit screen for a result, using the host fragment's editRequestCode, and
 * logs a create event to analytics.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.VisitPlanEditActivity;
import com.alterel.uep.analytics.AnalyticsManager;

class CreatePlanClickListener implements View.OnClickListener {

    final VisitTemplateFragment fragment;

    CreatePlanClickListener(VisitTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), VisitPlanEditActivity.class);
        // A patientId of 0 or -1 means no bound patient, so the extra is left out.
        if (fragment.patientId > 0) {
            intent.putExtra("patientId", fragment.patientId);
        }
        fragment.startActivityForResult(intent, fragment.editRequestCode);

        AnalyticsManager.getInstance().event(fragment.getActivity(), "visit_task_plan_create");
    }
}

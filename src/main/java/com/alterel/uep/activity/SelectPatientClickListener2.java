/*
 * Starts patient selection from the recommendation screen with patient_type 1 and request code 1,
 * so the chosen patient comes back through that screen's activity result.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SelectPatientClickListener2 implements View.OnClickListener {
    final PatientDetailRecommendation activity;

    SelectPatientClickListener2(PatientDetailRecommendation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SelectPatientActivity.class);
        intent.putExtra("patient_type", 1);
        activity.startActivityForResult(intent, 1);
    }
}

/*
 * Opens SelectPatientActivity with patient_type 1 and expects a result under the
 * R.string.visit_question request code. Clicks for which CommonUtils.isDoubleClick returns true
 * are ignored.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class SelectPatientClickListener3 implements View.OnClickListener {
    final ShowVisitActivity activity;

    SelectPatientClickListener3(ShowVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            Intent intent = new Intent(activity, SelectPatientActivity.class);
            intent.putExtra("patient_type", 1);
            activity.startActivityForResult(intent, R.string.visit_question);
        }
    }
}

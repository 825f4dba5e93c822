/*
 * Opens patient selection for a result under patientRequestCode, passing patient_type 1. A tap
 * flagged by CommonUtils.isDoubleClick is ignored, so no selection screen starts for it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.CommonUtils;

class SelectPatientClickListener4 implements View.OnClickListener {
    final ConsultEditActivity activity;

    SelectPatientClickListener4(ConsultEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isDoubleClick())
            return;
        Intent intent = new Intent(activity, SelectPatientActivity.class);
        intent.putExtra("patient_type", 1);
        activity.startActivityForResult(intent, activity.patientRequestCode);
    }
}

/*
 * Opens the patient detail screen for the consultation's patient, passing the patient id as "id".
 * A tap flagged as a double click is ignored, and so is any tap before skuDetail has loaded.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.CommonUtils;

class PatientDetailClickListener5 implements View.OnClickListener {
    final ConsultDetailActivity activity;

    PatientDetailClickListener5(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(!CommonUtils.isDoubleClick() && activity.skuDetail!=null){
            Intent intent = new Intent(activity, PatientDetailActivity.class);
            intent.putExtra("id", activity.skuDetail.patientId);
            activity.startActivity(intent);
        }

    }
}

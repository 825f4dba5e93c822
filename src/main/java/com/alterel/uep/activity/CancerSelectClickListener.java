/*
 * Opens SelectListEntityActivity in single-select mode, preloaded with the patient's current
 * cancer value, and waits for the choice through startActivityForResult with R.string.choosecancer
 * as the request code.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class CancerSelectClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    CancerSelectClickListener(PatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stays empty while patientEntity is not loaded, so the picker opens with no preselection
        // instead of reading a field of null.
        String cancer = "";

        if(activity.patientEntity != null){
            cancer = activity.patientEntity.cancer;
        }

        Intent intent = new Intent(activity, SelectListEntityActivity.class);
        intent.putExtra("selectType", R.string.updatepatientcancer);
        intent.putExtra("MultiSelect", false);
        intent.putExtra("value", cancer);

        activity.startActivityForResult(intent,R.string.choosecancer);
    }
}

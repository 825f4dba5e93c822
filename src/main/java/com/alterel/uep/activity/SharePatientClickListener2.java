/*
 * Opens SharePatientCase with the patient id and a summary from buildSummary, or shows a
 * load-failure alert while patientEntity is still null.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class SharePatientClickListener2 implements View.OnClickListener {

    final PatientDetailActivity activity;

    SharePatientClickListener2(PatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.patientEntity == null){
            // Title and first button are 0 and null; only R.string.confirm is set as a button
            // label.
            activity.showAlertDlg2("获取患者信息失败", 0, 0, null, R.string.confirm, null, false);
        } else {
            Intent intent = new Intent(activity, SharePatientCase.class);
            intent.putExtra("patientId", activity.patientId);
            intent.putExtra("patientIntro", activity.buildSummary());
            activity.startActivity(intent);
        }
    }
}

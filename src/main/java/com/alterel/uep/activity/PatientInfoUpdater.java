/*
 * Fills the patient header of the recommendation screen from patientEntity: the avatar, the name
 * and the cancer field. It does nothing until a patient is set, and as a Runnable it can be posted
 * to run on the UI thread.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class PatientInfoUpdater implements Runnable {
    final PatientDetailRecommendation activity;

    PatientInfoUpdater(PatientDetailRecommendation activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.patientEntity == null) {
            return;
        }
        // A non-empty headImage is loaded by its image key; otherwise type 3 gets its own drawable
        // and any other type gets the default user icon.
        if (!CommonUtils.isEmpty(activity.patientEntity.headImage) || "null".equals(activity.patientEntity.headImage)) {
            activity.doctorHeadView.setImageKey(activity.patientEntity.headImage);
        } else if (activity.patientEntity.type == 3) {
            activity.doctorHeadView.setImageResource(R.drawable.patient_da_icon);
        } else {
            activity.doctorHeadView.setImageResource(R.drawable.usericon);
        }
        // The views are looked up on each run rather than cached, so every run reads the current
        // layout.
        TextView nameView = (TextView) activity.findViewById(R.id.name);
        TextView roomView = (TextView) activity.findViewById(R.id.patientroom);
        nameView.setText(activity.patientEntity.name);
        roomView.setText(activity.patientEntity.cancer);
    }
}

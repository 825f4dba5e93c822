/*
 * Opens PatientDetailTag in "SELECT" mode with the patient's current label ids and waits for a
 * result under request code 100001.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class TagSelectClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    TagSelectClickListener(PatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long[] ids = null;

        // ids stays null when the patient or its label list is missing, so the "ids" extra is put
        // as null.
        if(activity.patientEntity != null && activity.patientEntity.label != null){
            ids = new long[activity.patientEntity.label.size()];

            // Copies each label's id in list order; for example, labels with ids 3 and 9 give [3,
            // 9].
            for(int i = 0; i < activity.patientEntity.label.size(); i++){
                ids[i] = activity.patientEntity.label.get(i).id;
            }
        }

        Intent intent = new Intent(activity, PatientDetailTag.class);
        intent.putExtra("type", "SELECT");
        intent.putExtra("ids", ids);

        activity.startActivityForResult(intent, 100001);
    }
}

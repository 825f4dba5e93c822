/*
 * Opens EditPatientTeachActivity for the file path held by ShowPatientTeachActivity, passing it as
 * the "file" extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class PatientTeachEditListener implements View.OnClickListener {

   final ShowPatientTeachActivity activity;

   PatientTeachEditListener(ShowPatientTeachActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(activity, EditPatientTeachActivity.class);
      intent.putExtra("file", activity.filePath);
      // R.string.patient_teach is used as the request code, so the activity's result handler must
      // match on that value.
      activity.startActivityForResult(intent, R.string.patient_teach);
   }
}

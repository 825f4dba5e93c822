/*
 * Click handler that closes ShowPatientTeachActivity by calling finish, without setting a result.
 */
package com.alterel.uep.activity;

import android.view.View;

class PatientTeachFinishListener implements View.OnClickListener {

   final ShowPatientTeachActivity activity;

   PatientTeachFinishListener(ShowPatientTeachActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}

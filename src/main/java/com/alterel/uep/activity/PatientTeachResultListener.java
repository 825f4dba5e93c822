/*
 * Click handler that returns the displayed file path to the calling activity as the "entity" extra
 * with RESULT_OK, then closes the screen.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PatientTeachResultListener implements View.OnClickListener {

   final ShowPatientTeachActivity activity;

   PatientTeachResultListener(ShowPatientTeachActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent();
      intent.putExtra("entity", activity.filePath);
      // setResult has to come before finish, or the caller receives no result.
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
   }
}

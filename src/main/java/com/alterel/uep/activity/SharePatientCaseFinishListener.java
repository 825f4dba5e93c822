/*
 * Click handler that closes the SharePatientCase screen by calling finish on it.
 */
package com.alterel.uep.activity;

import android.view.View;

class SharePatientCaseFinishListener implements View.OnClickListener {

   final SharePatientCase activity;

   SharePatientCaseFinishListener(SharePatientCase activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}

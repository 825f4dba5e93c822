/*
 * Click handler that asks SharePatientCase to run its content request keyed by the
 * Doctor_SharePatientCase class name.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_SharePatientCase;

class SharePatientCaseClickListener implements View.OnClickListener {

   final SharePatientCase activity;

   SharePatientCaseClickListener(SharePatientCase activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.getContent(Doctor_SharePatientCase.class.getName());
   }
}

/*
 * Send-button handler for the patient-teaching screen: it either posts the file straight into the
 * current chat or lets the user pick recipients.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

import java.util.concurrent.Callable;

import bolts.Task;

class PatientTeachSendListener implements View.OnClickListener {

   final ShowPatientTeachActivity activity;

   PatientTeachSendListener(ShowPatientTeachActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Only when the screen was opened from a chat with action "send" is the file sent in the
      // background; PatientTeachSendResultCallback then runs on the UI thread.
      if (ShowPatientTeachActivity.FROM_CHAT.equals(activity.fromAction) && "send".equals(activity.actionType)) {
            activity.showProgressDlg();

            Callable<Void> c = new PatientTeachSendTask(this);
         Task.call(c, Task.BACKGROUND_EXECUTOR)
            .continueWith(new PatientTeachSendResultCallback(this), Task.UI_THREAD_EXECUTOR);
      } else {
         // Otherwise SelectPatientMulitActivity opens with patient_type 1, and its result comes
         // back under request code R.string.patient_teach.
         Intent intent = new Intent(activity, SelectPatientMulitActivity.class);
         intent.putExtra("patient_type", 1);
         activity.startActivityForResult(intent, R.string.patient_teach);
      }
   }
}

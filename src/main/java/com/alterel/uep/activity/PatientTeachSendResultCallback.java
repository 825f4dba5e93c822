/*
 * Bolts continuation that runs after a patient-teach file send and updates the activity reached
 * through the listener's activity field. On a faulted task it dismisses the progress dialog and
 * shows a failure toast with the file name. On success it logs an analytics event, shows a success
 * toast and, when opened from chat, returns a close result and finishes.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;

import com.alterel.uep.analytics.AnalyticsManager;

import bolts.Continuation;
import bolts.Task;

class PatientTeachSendResultCallback implements Continuation {
   final PatientTeachSendListener parent;

   PatientTeachSendResultCallback(PatientTeachSendListener listener) {
      super();
      this.parent = listener;
   }

   @Override
   public Object then(Task e) {
      // Raw Continuation entry point; delegates to the typed handler, so the task result is always
      // null.
      return onSendDone(e);
   }

   public Void onSendDone(Task<Void> e) {
      // Returning early here means a failed send never records the analytics event.
      if (e.isFaulted()) {
         parent.activity.removeProgressDlg();
         parent.activity.showToast(parent.activity.userFile.fileName + "发送失败");
         return null;
      }
    AnalyticsManager.getInstance().event(parent.activity, "send_patient_teach");
      parent.activity.removeProgressDlg();
      parent.activity.showToast(parent.activity.userFile.fileName + "已发送给患者");
      // The constant comes first, so a null fromAction just keeps the activity open.
      if (ShowPatientTeachActivity.FROM_CHAT.equals(parent.activity.fromAction)) {
         Intent intent = new Intent();
         intent.putExtra("action", "close");
         parent.activity.setResult(Activity.RESULT_OK, intent);
         parent.activity.finish();
      }
      return null;
   }
}

package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;

import com.alterel.uep.analytics.AnalyticsManager;

import tasks.ResultCallback;
import tasks.TaskRunner;

class PatientTeachSendResultCallback implements ResultCallback {
   final PatientTeachSendListener parent;

   PatientTeachSendResultCallback(PatientTeachSendListener listener) {
      super();
      this.parent = listener;
   }

   @Override
   public Object onResult(TaskRunner e) {
      return onSendDone(e);
   }

   public Void onSendDone(TaskRunner<Void> e) {
    AnalyticsManager.getInstance().event(parent.activity, "send_patient_teach");
      parent.activity.removeProgressDlg();
      parent.activity.showToast(parent.activity.fileEntity.fileName + "已发送给患者");
      if (ShowPatientTeachActivity.TAG.equals(parent.activity.mode)) {
         Intent intent = new Intent();
         intent.putExtra("action", "close");
         parent.activity.setResult(Activity.RESULT_OK, intent);
         parent.activity.finish();
      }
      return null;
   }
}

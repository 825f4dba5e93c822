package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

import java.util.concurrent.Callable;

import tasks.TaskRunner;

class PatientTeachSendListener implements View.OnClickListener {

   final ShowPatientTeachActivity activity;

   PatientTeachSendListener(ShowPatientTeachActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if (ShowPatientTeachActivity.TAG.equals(activity.mode) && "send".equals(activity.sendAction)) {
            activity.showProgressDlg();

            Callable<Void> c = new PatientTeachSendTask(this);
         TaskRunner.execute(c, TaskRunner.BACKGROUND_EXECUTOR)
            .then(new PatientTeachSendResultCallback(this), TaskRunner.UI_EXECUTOR);
      } else {
         Intent intent = new Intent(activity, SelectPatientMulitActivity.class);
         intent.putExtra("patient_type", 1);
         activity.startActivityForResult(intent, R.string.patient_teach);
      }
   }
}

/*
 * After the double-click check, shows the progress dialog, sends the survey on a background thread
 * with SendSurveyTask, then runs SendSurveyCallback2 on the UI thread. continueWith runs even when
 * the task faults, so the dialog is still removed.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Task;

import com.alterel.uep.util.CommonUtils;

class SendSurveyClickListener implements View.OnClickListener {
    final ShowVisitActivity activity;

    SendSurveyClickListener(ShowVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!CommonUtils.isDoubleClick()) {
            activity.showProgressDlg();
            Task.call(new SendSurveyTask(this), Task.BACKGROUND_EXECUTOR)
                    .continueWith(new SendSurveyCallback2(this), Task.UI_THREAD_EXECUTOR);
        }
    }
}

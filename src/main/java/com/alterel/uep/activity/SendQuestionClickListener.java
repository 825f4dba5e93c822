/*
 * Sends the current questionnaire to the activity's patient. After the double-click check it shows
 * the progress dialog, runs SendQuestionnaireTask2 on a background thread, then
 * SendQuestionCallback on the UI thread, which dismisses the dialog.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Task;

import com.alterel.uep.util.CommonUtils;

class SendQuestionClickListener implements View.OnClickListener {
    final ShowVisitActivity activity;

    SendQuestionClickListener(ShowVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!CommonUtils.isDoubleClick()) {
            activity.showProgressDlg();
            Task.call(new SendQuestionnaireTask2(this), Task.BACKGROUND_EXECUTOR)
                    .continueWith(new SendQuestionCallback(this), Task.UI_THREAD_EXECUTOR);
        }
    }
}

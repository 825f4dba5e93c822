package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;

import com.alterel.uep.analytics.AnalyticsManager;

import bolts.Continuation;
import bolts.Task;

/**
 * Runs on the UI thread after the survey send finishes. Reports success only when the send
 * worked.
 */
class SendSurveyCallback implements Continuation<Void, Void> {
    final ShowVisitActivity visitActivity;

    SendSurveyCallback(ShowVisitActivity visitActivity) {
        this.visitActivity = visitActivity;
    }

    @Override
    public Void then(Task<Void> task) {
        return onSurveySent(task);
    }

    public Void onSurveySent(Task<Void> task) {
        if (task.isFaulted() || task.isCancelled()) {
            visitActivity.removeProgressDlg();
            return null;
        }
        AnalyticsManager.getInstance().event(visitActivity, "send_patient_survey");
        visitActivity.removeProgressDlg();
        visitActivity.showToast(visitActivity.template.name + "已发送给患者");
        // Only when opened from the chat does it close itself and hand "close" back
        // to the caller.
        if (ShowVisitActivity.FROM_CHAT.equals(visitActivity.fromAction)) {
            Intent intent = new Intent();
            intent.putExtra("action", "close");
            visitActivity.setResult(Activity.RESULT_OK, intent);
            visitActivity.finish();
        }
        return null;
    }
}

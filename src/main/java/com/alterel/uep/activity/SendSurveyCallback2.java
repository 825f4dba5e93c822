package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;

import com.alterel.uep.analytics.AnalyticsManager;

import bolts.Continuation;
import bolts.Task;

/**
 * Reports a finished survey send. It logs the event and confirms to the user only when the send
 * succeeded.
 */
class SendSurveyCallback2 implements Continuation<Void, Void> {
    final SendSurveyClickListener parent;

    SendSurveyCallback2(SendSurveyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public Void then(Task<Void> task) {
        return onSurveySent(task);
    }

    public Void onSurveySent(Task<Void> task) {
        if (task.isFaulted() || task.isCancelled()) {
            parent.activity.removeProgressDlg();
            return null;
        }
        AnalyticsManager.getInstance().event(parent.activity, "send_patient_survey");
        parent.activity.removeProgressDlg();
        parent.activity.showToast(parent.activity.template.name + "已发送给患者");
        // Closes with a "close" result only when launched from the chat.
        if (ShowVisitActivity.FROM_CHAT.equals(parent.activity.fromAction)) {
            Intent intent = new Intent();
            intent.putExtra("action", "close");
            parent.activity.setResult(Activity.RESULT_OK, intent);
            parent.activity.finish();
        }

        return null;
    }
}

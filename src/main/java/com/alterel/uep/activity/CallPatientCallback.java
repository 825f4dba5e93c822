/*
 * Runs after a background task that reports success as a Boolean. It closes the progress dialog,
 * then either shows a "call patient failed, try again later" toast or records a
 * "telephone_service" analytics event.
 */
package com.alterel.uep.activity;

import com.alterel.uep.analytics.AnalyticsManager;

import bolts.Continuation;
import bolts.Task;

class CallPatientCallback implements Continuation<Boolean, Object> {
    final ChatListActivity activity;

    CallPatientCallback(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task<Boolean> task) {
        Boolean result = task.getResult();
        activity.removeProgressDlg();
        if (!result) {
            activity.showToast("呼叫患者失败，请稍后重试");
        } else {
            AnalyticsManager.getInstance().event(activity, "telephone_service");
        }
        return null;
    }
}

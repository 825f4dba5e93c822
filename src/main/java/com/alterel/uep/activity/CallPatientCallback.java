package com.alterel.uep.activity;

import com.alterel.uep.analytics.AnalyticsManager;

import task.ResultCallback;
import task.TaskRunner;

/**
 * Reports the outcome of the call to the patient.
 */
class CallPatientCallback implements ResultCallback<Boolean, Object> {
    final ChatListActivity activity;

    CallPatientCallback(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object onResult(TaskRunner<Boolean> task) {
        Boolean result = task.getResult();
        activity.removeProgressDlg();
        // A null result throws here on unboxing.
        if (!result) {
            activity.showToast("呼叫患者失败，请稍后重试");
        } else {
            AnalyticsManager.getInstance().event(activity, "telephone_service");
        }
        return null;
    }
}

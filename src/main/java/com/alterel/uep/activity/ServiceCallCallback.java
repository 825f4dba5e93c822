/*
 * Continuation for the call-patient task. It first removes the progress dialog, then shows a
 * failure toast when the result is false or logs a telephone_service event when it is true.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;

class ServiceCallCallback implements Continuation<Boolean, Object> {
    final MyServiceActivity activity;

    ServiceCallCallback(MyServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task<Boolean> task) {
        Boolean status = task.getResult();
        activity.removeProgressDlg();
        if (!status) {
            activity.showToast("呼叫患者失败，请稍后重试");
        } else {
            AnalyticsManager.getInstance().event(activity, "telephone_service");
        }
        return null;
    }
}

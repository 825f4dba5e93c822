package com.alterel.uep.activity;

import com.alterel.uep.analytics.AnalyticsManager;

class ServiceCallCallback implements a.j<Boolean, Object> {
    final MyServiceActivity activity;

    ServiceCallCallback(MyServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object a(a.k<Boolean> task) {
        // A false status means the call to the patient failed; it is recorded in analytics only on
        // success.
        Boolean status = task.c();
        activity.removeProgressDlg();
        if (!status) {
            activity.showToast("呼叫患者失败，请稍后重试");
        } else {
            AnalyticsManager.getInstance().event(activity, "telephone_service");
        }
        return null;
    }
}

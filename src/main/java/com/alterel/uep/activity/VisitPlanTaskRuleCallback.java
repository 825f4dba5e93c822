/*
 * Runs as the continuation of the task-rule load, scheduled on the UI thread by the click
 * listener. It opens the first parameter's value as a url extra in the web view screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import bolts.Continuation;
import bolts.Task;

class VisitPlanTaskRuleCallback implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Void> {
    final VisitPlanTaskRuleClickListener listener;

    VisitPlanTaskRuleCallback(VisitPlanTaskRuleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Void then(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
        Api_COMMON_ParamEntity_ArrayResp value = task.getResult();
        // A null response or a null list is reported with a server connection error toast. An
        // empty list falls through both branches and does nothing.
        if (value == null || value.value == null) {
            this.listener.activity.showToast(R.string.connect_server_error);
        }
        else if (value.value.size() > 0) {
            Api_COMMON_ParamEntity e = value.value.get(0);
            Intent intent = new Intent(this.listener.activity, WebViewActivity.class);
            // The screen starts only when the first entry exists and has a non-empty value;
            // otherwise the prepared intent is dropped silently.
            if (e != null && !CommonUtils.isEmpty(e.value)) {
                intent.putExtra("url", e.value);
                this.listener.activity.startActivity(intent);
            }
        }
        return null;
    }
}

/*
 * Continuation that writes the purchased service's end date into the activity's
 * serviceEndTimeView, formatted by CacheDateUtils and prefixed with a label. It clears the text
 * when the task has no result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData;
import com.alterel.uep.util.CacheDateUtils;

import bolts.Continuation;
import bolts.Task;

class ServiceEndDateCallback implements Continuation {
    final SessionDetailActivity activity;

    ServiceEndDateCallback(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task arg1) {
        return showServiceEndDate(arg1);
    }
    
    /**
     * Touches a view directly, so the continuation must run on the UI thread.
     */
    public Void showServiceEndDate(Task<Api_ORDER_PurchaseServiceResData> task) {
        
        if (task.getResult() != null) {
            activity.serviceEndTimeView.setText("包月至" + CacheDateUtils.formatDate(task.getResult().serviceEndDate));
        } else {
            activity.serviceEndTimeView.setText("");
        }
        
        return null;
    }
}

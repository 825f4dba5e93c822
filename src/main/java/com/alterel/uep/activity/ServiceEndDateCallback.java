package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData;
import com.alterel.uep.util.CacheDateUtils;

import a.j;
import a.k;

/**
 * Writes the monthly service end date into the view. If the task result is null, the text is
 * cleared.
 */
class ServiceEndDateCallback implements j {
    final SessionDetailActivity activity;

    ServiceEndDateCallback(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object a(k arg1) {
        return showServiceEndDate(arg1);
    }
    
    public Void showServiceEndDate(k<Api_ORDER_PurchaseServiceResData> task) {
        
        if (task.c() != null) {
            // The result is read twice; both reads are expected to give the same object.
            activity.serviceEndTimeView.setText("包月至" + CacheDateUtils.formatDate(task.c().serviceEndDate));
        } else {
            activity.serviceEndTimeView.setText("");
        }
        
        return null;
    }
}

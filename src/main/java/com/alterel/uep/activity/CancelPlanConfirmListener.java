/*
 * Runs when the user confirms cancelling a visit plan. It shows a progress dialog, asks the detail
 * activity to fetch the Timeline_CancelTaskPlan content, then logs an analytics event.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.api.request.Timeline_CancelTaskPlan;

class CancelPlanConfirmListener implements DialogInterface.OnClickListener {
    final VisitPlanMoreMenuListener menuListener;
    CancelPlanConfirmListener(VisitPlanMoreMenuListener menuListener) {
        this.menuListener = menuListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity is reached through two listener hops back to the detail screen that opened
        // the menu, and the progress dialog is shown before the request starts.
        this.menuListener.menuListener.activity.showProgressDlg();
        this.menuListener.menuListener.activity.getContent(Timeline_CancelTaskPlan.class.getName());
        AnalyticsManager.getInstance().event(
                this.menuListener.menuListener.activity,
                "visit_task_plan_cancel");
    }
}

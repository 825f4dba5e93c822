/*
 * Handles a choice from the plan detail's more menu by its label text. The edit label opens the
 * plan edit screen with the plan id and an editPlan action type, then logs an analytics event. The
 * cancel label leads to a dialog whose form depends on whether any task is still ongoing.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.ActionSheetListener3;

class VisitPlanMoreMenuListener implements ActionSheetListener3 {
    final VisitPlanDetailMoreListener menuListener;
    final String[] items;

    VisitPlanMoreMenuListener(VisitPlanDetailMoreListener menuListener, String[] items) {
        this.menuListener = menuListener;
        this.items = items;
    }

    @Override
    public void onItemSelected(int i, String s) {
        // The index only picks a label from items, and the branch is decided by comparing text, so
        // the array built by VisitPlanDetailMoreListener and these literals must match exactly. A
        // label matching neither does nothing.
        if ("编辑随访计划".equals(this.items[i])) {
            Intent intent = new Intent(
                    this.menuListener.activity,
                    VisitPlanEditActivity.class);
            intent.putExtra("taskPlanId",
                    this.menuListener.activity.taskPlanId);
            intent.putExtra("actionType", "editPlan");
            this.menuListener.activity.startActivity(intent);
            AnalyticsManager.getInstance().event(
                    this.menuListener.activity,
                    "visit_task_plan_edit");
        }
        else if ("取消随访计划".equals(this.items[i])) {
            // With no ongoing task, a single-button notice says there is nothing to cancel.
            // Otherwise a confirm dialog is shown, and its confirm button runs
            // CancelPlanConfirmListener.
            if (!this.menuListener.activity.hasOngoingTask()) {
                this.menuListener.activity.showAlertDlg2("没有可取消的项目", 0, 0, null, R.string.confirm, null, false);
            }
            else {
                this.menuListener.activity.showAlertDlg2("确定要取消未执行的随访计划",
                        0,
                        R.string.cancel,
                        null,
                        R.string.confirm,
                        new CancelPlanConfirmListener(this),
                        false);
            }
        }
    }
}

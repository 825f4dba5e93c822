/*
 * Shows a string menu with two add options, a follow-up questionnaire and patient teaching
 * material. The same labels and this listener, which holds the task plan, are passed to
 * VisitTypeMenuListener to act on the selection.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.view.PopupMenus;

class VisitPlanEditAddMenuListener implements View.OnClickListener {
    final VisitPlanEditActivity activity;
    final Api_TIMELINE_TaskPlanDetailEntity taskPlan;

    VisitPlanEditAddMenuListener(VisitPlanEditActivity activity,
            Api_TIMELINE_TaskPlanDetailEntity taskPlan) {
        this.activity = activity;
        this.taskPlan = taskPlan;
    }

    @Override
    public void onClick(View view) {
        String[] items = new String[] { "添加随访问卷", "添加患教资料" };
        PopupMenus.showStringMenu(this.activity, items, new VisitTypeMenuListener(this, items));
    }
}

/*
 * Loads the task-rule parameters with TaskRuleLoader on the background executor, then hands the
 * result to VisitPlanTaskRuleCallback on the UI thread. Rapid repeat clicks are dropped first by
 * the double-click check.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.util.CommonUtils;

import bolts.Task;

class VisitPlanTaskRuleClickListener implements View.OnClickListener {
    final VisitPlanActivity activity;

    VisitPlanTaskRuleClickListener(VisitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        Task.call(new TaskRuleLoader(this), Task.BACKGROUND_EXECUTOR).continueWith(new VisitPlanTaskRuleCallback(this),
                Task.UI_THREAD_EXECUTOR);
    }
}

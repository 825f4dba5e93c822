/*
 * Bolts continuation that ignores the finished task's result and redraws the plan edit screen's
 * detail views. It returns null to any following step.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

class PlanRefreshContinuation implements Continuation<Object, Object> {

    final VisitPlanEditActivity planActivity;

    PlanRefreshContinuation(VisitPlanEditActivity planActivity) {

        this.planActivity = planActivity;
    }

    @Override
    public Object then(Task<Object> task) {
        this.planActivity.refreshDetailViews();
        return null;
    }
}

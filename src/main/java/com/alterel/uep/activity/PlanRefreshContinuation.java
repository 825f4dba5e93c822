package com.alterel.uep.activity;

import a.j;
import a.k;

/**
 * Task continuation that rebuilds the detail views once the preceding background task finishes.
 */
class PlanRefreshContinuation implements j<Object, Object> {

    final VisitPlanEditActivity planActivity;

    PlanRefreshContinuation(VisitPlanEditActivity planActivity) {

        this.planActivity = planActivity;
    }

    @Override
    public Object a(k<Object> task) {
        this.planActivity.refreshDetailViews();
        return null;
    }
}

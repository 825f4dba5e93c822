/*
 * Runnable that resets a VisitPlanFragment's paging state and reloads the first page; the
 * fragment's observer callback posts it to the UI thread.
 */
package com.alterel.uep.patient;

import com.alterel.uep.client.api.request.Timeline_GetSubTaskPlans4Page;

class PlanRefreshTask implements Runnable {
    final VisitPlanFragment fragment;

    PlanRefreshTask(VisitPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.entities.clear();
        fragment.entityById.clear();
        fragment.currentPage = 1;
        fragment.showLoading();
        fragment.getContent(Timeline_GetSubTaskPlans4Page.class.getName());
    }
}

/*
 * Background step of the visit-plan row binding: call looks up the plan's relatedUserId through
 * PatientService and returns that patient, which VisitPlanAdapter2 passes to PatientNameCallback2
 * on the UI thread. The plan is fixed at construction, so reusing the row later does not change
 * which patient is fetched.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.cache.PatientService;

import java.util.concurrent.Callable;

class PatientFetchTask implements Callable{
    final Api_TIMELINE_TaskPlanDetailEntity plan;
    final VisitPlanAdapter2 adapter;

    PatientFetchTask(VisitPlanAdapter2 adapter, Api_TIMELINE_TaskPlanDetailEntity plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public Object call() {
        return fetchPatient();
    }

    public Api_DOCTOR_PatientBasicEntity fetchPatient() {
        return PatientService.getInstance().getPatient(this.plan.relatedUserId);
    }
}

/*
 * Background job that fetches a visit plan's related patient from the PatientService singleton by
 * relatedUserId; VisitPlanAdapter runs it on the Bolts background executor and passes the result
 * to PatientNameCallback.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

import java.util.concurrent.Callable;

class PatientLoader implements Callable {

    final VisitPlanAdapter adapter;
    final Api_TIMELINE_TaskPlanDetailEntity plan;

    PatientLoader(VisitPlanAdapter adapter, Api_TIMELINE_TaskPlanDetailEntity plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public Object call() {
        return loadPatient();
    }
    
    public Api_DOCTOR_PatientBasicEntity loadPatient() {
        return PatientService.getInstance().getPatient(plan.relatedUserId);
    }
}

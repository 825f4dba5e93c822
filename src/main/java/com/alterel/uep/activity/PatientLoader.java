/*
 * Looks up the patient linked to a task plan through the patient service, keyed by the plan's
 * relatedUserId. As a Callable it can be handed to an executor, and call simply delegates to
 * loadPatient.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

import java.util.concurrent.Callable;

class PatientLoader implements Callable<Api_DOCTOR_PatientBasicEntity> {
    final VisitPlanDetailActivity activity;
    final Api_TIMELINE_TaskPlanDetailEntity taskPlan;

    PatientLoader(VisitPlanDetailActivity activity, Api_TIMELINE_TaskPlanDetailEntity taskPlan) {
        this.activity = activity;
        this.taskPlan = taskPlan;
    }

    @Override
    public Api_DOCTOR_PatientBasicEntity call() {
        return loadPatient();
    }

    public Api_DOCTOR_PatientBasicEntity loadPatient() {
        return PatientService.getInstance().getPatient(this.taskPlan.relatedUserId);
    }
}

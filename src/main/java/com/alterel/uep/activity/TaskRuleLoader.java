/*
 * Fetches the common parameter list for the "timeline" group and the "task_plan_rule" key from the
 * API repository. It is a Callable so the click listener can run it on a background executor
 * before the callback reads the result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class TaskRuleLoader implements Callable<Api_COMMON_ParamEntity_ArrayResp> {
    final VisitPlanTaskRuleClickListener listener;

    TaskRuleLoader(VisitPlanTaskRuleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Api_COMMON_ParamEntity_ArrayResp call() {
        return this.loadTaskRule();
    }

    public Api_COMMON_ParamEntity_ArrayResp loadTaskRule() {
        return ApiRepository.getInstance().getCommonParams("timeline", "task_plan_rule");
    }
}

/*
 * Loads three hint texts from the common parameters in the timeline group and puts them into the
 * edit screen's remandHints map under keys 0, 1 and 2. It is a Callable, so it can run as a
 * background task step. It always returns null; only its writes to the map matter.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class PlaceholderLoadCallable implements Callable<Object> {
    final VisitPlanEditActivity planActivity;

    PlaceholderLoadCallable(VisitPlanEditActivity planActivity) {

        this.planActivity = planActivity;
    }

    @Override
    public Object call() throws Exception {
        Api_COMMON_ParamEntity_ArrayResp paramsEntity = ApiRepository.getInstance().getCommonParams("timeline", "task_placeholder_0");
        // A key is written only when the response and its value list are non-null, the list has at
        // least one entry, and the first entry is non-null. Otherwise any hint already stored
        // under that key is left unchanged.
        if (paramsEntity != null && paramsEntity.value != null && paramsEntity.value.size() > 0) {
            Api_COMMON_ParamEntity itemEntity = paramsEntity.value.get(0);
            if (itemEntity != null) {
                this.planActivity.remandHints.put(0, itemEntity.value);
            }
        }

        // The three lookups are independent, so a missing task_placeholder_1 does not stop
        // task_placeholder_2 from being read.
        paramsEntity = ApiRepository.getInstance().getCommonParams("timeline", "task_placeholder_1");
        if (paramsEntity != null && paramsEntity.value != null && paramsEntity.value.size() > 0) {
            Api_COMMON_ParamEntity itemEntity = paramsEntity.value.get(0);
            if (itemEntity != null) {
                this.planActivity.remandHints.put(1, itemEntity.value);
            }
        }
        paramsEntity = ApiRepository.getInstance().getCommonParams("timeline", "task_placeholder_2");
        if (paramsEntity != null && paramsEntity.value != null && paramsEntity.value.size() > 0) {
            Api_COMMON_ParamEntity itemEntity = paramsEntity.value.get(0);
            if (itemEntity != null) {
                this.planActivity.remandHints.put(2, itemEntity.value);
            }
        }
        return null;
    }
}

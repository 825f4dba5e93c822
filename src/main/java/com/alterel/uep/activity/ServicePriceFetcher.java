/*
 * Callable that fetches the "service" group of common parameters for the activity's adviseKey from
 * the ApiRepository singleton. Its result type is what ServicePriceParamCallback consumes.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class ServicePriceFetcher implements Callable<Api_COMMON_ParamEntity_ArrayResp> {

    final ServicePriceAdviceActivity activity;

    ServicePriceFetcher(ServicePriceAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Api_COMMON_ParamEntity_ArrayResp call() {
        // adviseKey is read when call runs, not when the fetcher is built.
        Api_COMMON_ParamEntity_ArrayResp params = ApiRepository.getInstance().getCommonParams("service", this.activity.adviseKey);
        return params;
    }
}

/*
 * Background job that fetches the common parameters stored under "conference" and "exchange" from
 * the API repository and returns them as its result. Its return type is the response type that
 * MeetingBalanceResultCallback reads from its task.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;

import java.util.concurrent.Callable;

class ExchangeParamCallable implements Callable {
    final MeetingBalanceActivity activity;

    ExchangeParamCallable(MeetingBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return queryExchangeParams();
    }

    /**
     * The repository call runs on whatever thread calls call(), and its result is returned
     * unchanged.
     */
    public Api_COMMON_ParamEntity_ArrayResp queryExchangeParams() {
        Api_COMMON_ParamEntity_ArrayResp as =
                ApiRepository.getInstance().getCommonParams("conference", "exchange");

        return as;
    }
}

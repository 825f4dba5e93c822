/*
 * Callable for AddFriendActivity that asks ApiRepository's shared instance for the common params
 * keyed "weixin" and "uidesc" and returns the array reply; call() delegates to loadWeixinParams().
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;

import java.util.concurrent.Callable;

class WeixinParamCallable implements Callable<Api_COMMON_ParamEntity_ArrayResp> {
    final AddFriendActivity activity;

    WeixinParamCallable(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    @Override
    public Api_COMMON_ParamEntity_ArrayResp call() {
        return loadWeixinParams();
    }

    /**
     * 得到参数
     * @return 参数
     */
    public Api_COMMON_ParamEntity_ArrayResp loadWeixinParams() {
        return ApiRepository.getInstance().getCommonParams("weixin", "uidesc");
    }
}

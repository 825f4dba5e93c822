/*
 * Callable whose call fetches common parameters from ApiRepository with the arguments "oss" and
 * "k", returning the response type that ErrorCallback's continuation reads.
 */
package com.alterel.uep.util;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class SuccessCallback implements Callable {
    final MainApplication app;

    SuccessCallback(MainApplication app) {
        this.app = app;
    }

    @Override
    public Object call() {
        return loadOssConfig();
    }

    public Api_COMMON_ParamEntity_ArrayResp loadOssConfig() {
        return ApiRepository.getInstance().getCommonParams("oss", "k");
    }
}

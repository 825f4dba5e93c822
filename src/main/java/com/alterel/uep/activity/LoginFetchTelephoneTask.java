/*
 * Callable that loads the common parameter list for "customer" and "telephone" from the API
 * repository. Its return type is the one the hotline call handler reads.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class LoginFetchTelephoneTask
        implements Callable {
    final LoginActivity activity;

    LoginFetchTelephoneTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return fetchTelephone();
    }

    public Api_COMMON_ParamEntity_ArrayResp fetchTelephone() {
        return ApiRepository.getInstance().getCommonParams("customer", "telephone");
    }
}

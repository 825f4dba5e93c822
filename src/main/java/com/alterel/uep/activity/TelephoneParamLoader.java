/*
 * Loads common parameters for ChatListActivity off the caller's thread. call() delegates to
 * fetchTelephone, which asks the ApiRepository singleton for the params keyed customer and
 * telephone. The result has the type that ChatListCallPhoneCallback reads.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class TelephoneParamLoader implements Callable {

    TelephoneParamLoader(ChatListActivity activity) {
        this.activity = activity;
    }

    final ChatListActivity activity;

    @Override
    public Object call() {
        return fetchTelephone();
    }

    public Api_COMMON_ParamEntity_ArrayResp fetchTelephone() {
        ApiRepository repository = ApiRepository.getInstance();
        return repository.getCommonParams("customer", "telephone");
    }
}

/*
 * Continuation that takes the fetched parameter response and reads the value of its first entry.
 * It parses that value as a JSON list with Gson and hands the list to the activity's adapter as
 * its price items.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;
import com.google.gson.Gson;

import java.util.List;

import bolts.Continuation;
import bolts.Task;

class ServicePriceParamCallback implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Void> {

    final ServicePriceAdviceActivity activity;

    ServicePriceParamCallback(ServicePriceAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Api_COMMON_ParamEntity_ArrayResp> t) {
        Api_COMMON_ParamEntity_ArrayResp resp = t.getResult();
        // A null result leaves the adapter untouched, and so does an empty first value.
        if (resp != null) {
            String value = resp.value.get(0).value;
            if (!CommonUtils.isEmpty(value)) {
                // Gson parses into a raw List, so elements come back as Gson's default types, such
                // as maps for JSON objects and doubles for numbers.
                List list = new Gson().fromJson(value, List.class);
                this.activity.adapter.setPriceItems(list);
            }
        }
        return null;
    }
}

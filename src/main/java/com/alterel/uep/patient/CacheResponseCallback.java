/*
 * Parser that RequestTask uses for GET_CACHE and GET_CACHE_REFRESH requests sent through the
 * cache-aware post; it stores the task, context and request array.
 */
package com.alterel.uep.patient;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class CacheResponseCallback implements ResponseParser {

    final RequestTask task;
    final ApiContext context;
    final BaseRequest[] inst;
    CacheResponseCallback(RequestTask task, ApiContext context, BaseRequest[] inst) {
        this.task = task;
        this.context = context;
        this.inst = inst;
    }

    @Override
    public ServerResponse parse(String result) {
        // Delegates parsing of the raw result to ApiContext.fillResponse with the stored request
        // array.
        return context.fillResponse(inst,result);
    }
}

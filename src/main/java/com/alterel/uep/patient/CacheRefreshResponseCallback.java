/*
 * Parser that RequestTask hands to the post-and-cache call in UPDATE_CACHE_REFRESH mode; it holds
 * its task, context and one-element request array.
 */
package com.alterel.uep.patient;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class CacheRefreshResponseCallback implements ResponseParser {

    final RequestTask task;
    final ApiContext context;
    final BaseRequest[] inst;
    CacheRefreshResponseCallback(RequestTask task, ApiContext context, BaseRequest[] inst) {
        this.task = task;
        this.context = context;
        this.inst = inst;
    }

    @Override
    public ServerResponse parse(String result) {

        // Passes the raw text and the array holding RequestTask's request to
        // ApiContext.fillResponse.
        return context.fillResponse(inst,result);
    }
}

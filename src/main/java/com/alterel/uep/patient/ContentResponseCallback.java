/*
 * Parser for GET_CONTENT requests, which RequestTask sends with postAndParse; it keeps the task,
 * context and request array it was built with.
 */
package com.alterel.uep.patient;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class ContentResponseCallback implements ResponseParser {
    final RequestTask task;
    final ApiContext context;
    final BaseRequest[] inst;

    ContentResponseCallback(RequestTask task, ApiContext context, BaseRequest[] inst) {
        this.task = task;
        this.context = context;
        this.inst = inst;
    }

    @Override
    public ServerResponse parse(String result) {
        // Hands the response text and the one-element request array to ApiContext.fillResponse and
        // returns its result.
        return context.fillResponse(inst,result);
    }
}

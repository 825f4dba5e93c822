/*
 * Response parser that passes the raw response string, together with the requests it was built
 * with, to ApiContext.fillResponse and returns the ServerResponse that call produces.
 */
package com.alterel.uep.util;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class DoctorInfoCallback implements ResponseParser {
    final ApiContext context;
    final MainApplication app;
    final BaseRequest[] requests;

    DoctorInfoCallback(MainApplication app, ApiContext context, BaseRequest[] requests) {
        this.app = app;
        this.context = context;
        this.requests = requests;
    }

    @Override
    public ServerResponse parse(String response) {
        return this.context.fillResponse(this.requests, response);
    }
}

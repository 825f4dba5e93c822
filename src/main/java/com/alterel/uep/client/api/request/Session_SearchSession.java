/*
 * Searches sessions via "session.searchSession" and returns an array response of sessions. The
 * constructor adds no parameters; the search criteria come only from setSessionPagingQuery. That
 * setter stores the query object's JSON text under "sessionPagingQuery".
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionPagingQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;

import org.json.JSONObject;

public class Session_SearchSession extends BaseRequest<Api_SESSION_Session_ArrayResp> {

    public Session_SearchSession() {
        super("session.searchSession", 8192);

    }

    public void setSessionPagingQuery(Api_SESSION_SessionPagingQuery sessionPagingQuery) {
        try {
            // A null query or a failing serialize is rethrown as a LocalException with
            // "SERIALIZE_ERROR" and code 1020.
            params.put("sessionPagingQuery", sessionPagingQuery.serialize().toString());
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int ret = response.code;
        return ret;
    }

    @Override
    protected Api_SESSION_Session_ArrayResp getResult(JSONObject jsonResult) {
        Api_SESSION_Session_ArrayResp result = null;
        try {
            // Decoding errors are logged and turned into a null result rather than an exception.
            result = Api_SESSION_Session_ArrayResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_SESSION_Session_ArrayResp deserialize failed.");
        }
        return result;
    }
}

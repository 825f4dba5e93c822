/*
 * Builds the "session.getTalksById" call, whose reply is decoded into an array response of session
 * messages. The constructor adds no parameters, so the paging query reaches the parameters only
 * through setPageQuery. getResult turns the reply JSON into the result, and handleError returns
 * the response code without mapping it.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_PagingQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage_ArrayResp;

import org.json.JSONObject;

public class Session_GetTalksById extends BaseRequest<Api_SESSION_SessionMessage_ArrayResp> {

    public Session_GetTalksById() {
        super("session.getTalksById", 8192);
    }

    public void setPageQuery(Api_SESSION_PagingQuery pageQuery) {
        try {
            // The query is serialized to JSON and stored as text. A null pageQuery throws
            // NullPointerException inside the try, and the catch rethrows it as a LocalException
            // with "SERIALIZE_ERROR".
            params.put("pageQuery", pageQuery.serialize().toString());
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int ret = response.code;
        return ret;
    }

    @Override
    protected Api_SESSION_SessionMessage_ArrayResp getResult(JSONObject jsonResult) {
        Api_SESSION_SessionMessage_ArrayResp result = null;
        try {
            result = Api_SESSION_SessionMessage_ArrayResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_SESSION_SessionMessage_ArrayResp deserialize failed.");
        }
        return result;
    }
}

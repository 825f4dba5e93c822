/*
 * Requests session messages from "session.getTalksByType" and returns the same message array type
 * as the by-id lookup. Here the key is a message query stored under the parameter name
 * "queryPage". The constructor adds no parameters, setQueryPage stores the serialized query, and
 * getResult decodes the reply JSON.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessageQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage_ArrayResp;

import org.json.JSONObject;

public class Session_GetTalksByType extends BaseRequest<Api_SESSION_SessionMessage_ArrayResp> {

    public Session_GetTalksByType() {
        super("session.getTalksByType", 8192);
    }

    public void setQueryPage(Api_SESSION_SessionMessageQuery queryPage) {
        try {
            params.put("queryPage", queryPage.serialize().toString());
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
            // If deserialization throws, the error is logged and null is returned instead of being
            // propagated. A null result therefore signals a parse failure rather than an
            // exception.
            result = Api_SESSION_SessionMessage_ArrayResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_SESSION_SessionMessage_ArrayResp deserialize failed.");
        }
        return result;
    }
}

/*
 * Sends "session.quitSession" with a single session id fixed at construction and decodes the reply
 * as a boolean response. handleError returns the response's code as is.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Session_QuitSession extends BaseRequest<Api_BoolResp> {

    public Session_QuitSession(long sessionId) {
        super("session.quitSession", 8192);

        try {
            params.put("sessionId", String.valueOf(sessionId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int ret = response.code;
        return ret;
    }

    @Override
    protected Api_BoolResp getResult(JSONObject jsonResult) {
        Api_BoolResp result = null;
        try {
            // A null result here means decoding threw, which differs from a decoded false.
            result = Api_BoolResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}

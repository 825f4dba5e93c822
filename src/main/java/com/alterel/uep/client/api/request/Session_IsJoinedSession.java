/*
 * Sends a session id, fixed at construction, to "session.isJoinedSession" and decodes the reply as
 * a boolean response. handleError exposes the raw response code.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Session_IsJoinedSession extends BaseRequest<Api_BoolResp> {

    public Session_IsJoinedSession(long sessionId) {
        super("session.isJoinedSession", 8192);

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
            // A decoding failure yields null, which is distinct from a decoded false answer;
            // callers need to tell the two apart.
            result = Api_BoolResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}

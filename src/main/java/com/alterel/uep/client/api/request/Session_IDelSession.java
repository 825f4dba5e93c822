/*
 * Deletes one session through "session.iDelSession", identified only by the id given at
 * construction, and reports the outcome as a boolean response. handleError hands back the raw
 * response code without mapping it.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Session_IDelSession extends BaseRequest<Api_BoolResp> {

    public Session_IDelSession(long sessionId) {
        super("session.iDelSession", 536870912);

        try {
            // The id is sent as decimal text with no range check, so -1 goes out as "-1".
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
            result = Api_BoolResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}

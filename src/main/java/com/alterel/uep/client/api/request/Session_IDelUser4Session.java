/*
 * Removes a single user from a session via "session.iDelUser4Session". Both ids are fixed at
 * construction, and this class offers no setter to change them afterwards. getResult decodes the
 * boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Session_IDelUser4Session extends BaseRequest<Api_BoolResp> {

    public Session_IDelUser4Session(long sessionId, long userId) {
        super("session.iDelUser4Session", 536870912);

        try {
            // Both ids are written as decimal strings inside one try, so a failure on either put
            // is reported as the same LocalException.
            params.put("sessionId", String.valueOf(sessionId));
            params.put("userId", String.valueOf(userId));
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

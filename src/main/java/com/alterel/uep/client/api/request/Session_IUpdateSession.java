/*
 * Updates a session via "session.iUpdateSession" by sending the full session serialized to JSON,
 * and reports the outcome as a boolean response. Session_UpdateSessionInfo differs: it takes its
 * session through a setter and returns the session object.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;

import org.json.JSONObject;

public class Session_IUpdateSession extends BaseRequest<Api_BoolResp> {

    public Session_IUpdateSession(Api_SESSION_Session session) {
        super("session.iUpdateSession", 536870912);

        try {
            // The payload is the JSON text of session.serialize(); a null session ends up as a
            // LocalException.
            params.put("session", session.serialize().toString());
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

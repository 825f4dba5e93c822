/*
 * Updates session information through "session.updateSessionInfo". Unlike iUpdateSession, it
 * returns the resulting session object rather than a boolean. The session is supplied through
 * setSession after construction, not through the constructor.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;

import org.json.JSONObject;

public class Session_UpdateSessionInfo extends BaseRequest<Api_SESSION_Session> {

    public Session_UpdateSessionInfo() {
        super("session.updateSessionInfo", 8192);

    }

    public void setSession(Api_SESSION_Session session) {
        try {
            // A null session fails in serialize and is rethrown as a LocalException with
            // "SERIALIZE_ERROR".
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
    protected Api_SESSION_Session getResult(JSONObject jsonResult) {
        Api_SESSION_Session result = null;
        try {
            result = Api_SESSION_Session.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_SESSION_Session deserialize failed.");
        }
        return result;
    }
}

/*
 * Creates a session through "session.iCreateSession" by sending a whole session object serialized
 * to JSON. It returns the session the server sends back, decoded by getResult. The session is
 * required at construction, so each instance carries exactly one session payload.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;

import org.json.JSONObject;

public class Session_ICreateSession extends BaseRequest<Api_SESSION_Session> {

    public Session_ICreateSession(Api_SESSION_Session session) {
        super("session.iCreateSession", 536870912);

        try {
            // A null session fails in serialize and surfaces as a LocalException, not a bare
            // NullPointerException.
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

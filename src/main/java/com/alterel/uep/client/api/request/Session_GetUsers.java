/*
 * Asks "session.getUsers" for the users of one session. The session id is required at
 * construction, while the user type is an optional value added by setUserType. Both numbers travel
 * as decimal strings, and getResult maps the reply to a user array response, logging and returning
 * null when that fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;

import org.json.JSONObject;

public class Session_GetUsers extends BaseRequest<Api_SESSION_User_ArrayResp> {

    public Session_GetUsers(long sessionId) {
        super("session.getUsers", 8192);

        try {
            // String.valueOf on a long cannot fail, so the catch only covers params.put; for
            // example 42 is stored as "42".
            params.put("sessionId", String.valueOf(sessionId));

        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setUserType(int userType) {
        try {
            // The constructor never writes userType, so this key is added to params only here.
            params.put("userType", String.valueOf(userType));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int ret = response.code;
        return ret;
    }

    @Override
    protected Api_SESSION_User_ArrayResp getResult(JSONObject jsonResult) {
        Api_SESSION_User_ArrayResp result = null;
        try {
            result = Api_SESSION_User_ArrayResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_SESSION_User_ArrayResp deserialize failed.");
        }
        return result;
    }
}

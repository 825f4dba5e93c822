/*
 * Creates a session via "session.iCreateSessionTaskUser" and can attach user ids in the same call.
 * The session is serialized in the constructor, while the user list is optional and is added by
 * setUserIds as JSON array text. getResult decodes the reply into a session object, or returns
 * null if decoding throws.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;

import org.json.JSONArray;
import org.json.JSONObject;

public class Session_ICreateSessionTaskUser extends BaseRequest<Api_SESSION_Session> {

    public Session_ICreateSessionTaskUser(Api_SESSION_Session session) {
        super("session.iCreateSessionTaskUser", 536870912);

        try {
            params.put("session", session.serialize().toString());
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setUserIds(long[] userIds) {
        try {
            JSONArray jsonArray = new JSONArray();
            // Null is treated as no users and stores "[]". Calling setUserIds(null) therefore
            // differs from never calling it: the key is present but empty.
            if (null != userIds) {
                for (long it : userIds) {
                    jsonArray.put(it);
                }
            }
            // For example {5} is stored as "[5]".
            params.put("userIds", jsonArray.toString());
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

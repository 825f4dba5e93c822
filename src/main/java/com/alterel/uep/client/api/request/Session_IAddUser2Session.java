/*
 * Adds a set of users to an existing session via "session.iAddUser2Session" and returns a boolean
 * response. The constructor writes both parameters at once: the session id as a decimal string and
 * the user ids as JSON array text. Unlike the read requests in this package, it passes 536870912
 * as the second constructor argument.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

public class Session_IAddUser2Session extends BaseRequest<Api_BoolResp> {

    public Session_IAddUser2Session(long sessionId, long[] userIds) {
        super("session.iAddUser2Session", 536870912);

        try {
            params.put("sessionId", String.valueOf(sessionId));
            JSONArray jsonArray = new JSONArray();
            // A null array is tolerated and sends "[]"; for {3, 7} the loop yields the text
            // "[3,7]".
            if (null != userIds) {
                for (long it : userIds) {
                    jsonArray.put(it);
                }
            }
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

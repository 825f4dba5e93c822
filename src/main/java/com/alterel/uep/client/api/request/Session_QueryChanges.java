/*
 * Queries "session.queryChanges" and decodes the reply as a long response. The constructor adds no
 * parameters, and lastTime is added only through setLastTime, so a request built without that call
 * carries no lastTime key.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_LongResp;

import org.json.JSONObject;

public class Session_QueryChanges extends BaseRequest<Api_LongResp> {

    public Session_QueryChanges() {
        super("session.queryChanges", 8192);


    }

    public void setLastTime(long lastTime) {
        try {
            // The value is not checked: 1500 goes out as "1500", and zero or negative values pass
            // through unchanged.
            params.put("lastTime", String.valueOf(lastTime));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int ret = response.code;
        return ret;
    }

    @Override
    protected Api_LongResp getResult(JSONObject jsonResult) {
        Api_LongResp result = null;
        try {
            result = Api_LongResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_LongResp deserialize failed.");
        }
        return result;
    }
}

/*
 * Builds a common.isDeviceExist request for one numeric device id and reads the reply as an
 * Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Common_IsDeviceExist extends BaseRequest<Api_BoolResp> {

    public Common_IsDeviceExist(long deviceId) {
        super("common.isDeviceExist", 536870912);

        try {
            // The long id is stored as decimal text, for example 8L as "8".
            this.params.put("deviceId", String.valueOf(deviceId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This returns the inherited response code unchanged.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        Api_BoolResp entity = null;
        try {
            // A failed parse is logged, and null is returned instead of a result.
            entity = Api_BoolResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return entity;
    }
}

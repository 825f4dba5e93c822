/*
 * Builds a common.deviceBinding request from numeric app, device and user ids. An open id can be
 * added before the request is used, and the reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Common_DeviceBinding extends BaseRequest<Api_BoolResp> {

    public Common_DeviceBinding(int appId, long deviceId, long userId) {
        super("common.deviceBinding", 536870912);

        try {
            // The numbers are stored as decimal text, so appId 7 is stored as "7".
            this.params.put("appId", String.valueOf(appId));
            this.params.put("deviceId", String.valueOf(deviceId));
            this.params.put("userId", String.valueOf(userId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * openId is optional and is not set by the constructor. Failures are wrapped the same way as
     * in the constructor.
     */
    public void setOpenId(String openId) {
        try {
            this.params.put("openId", openId);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This reads the inherited response field, which throws NullPointerException if response
        // is still null.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        Api_BoolResp entity = null;
        try {
            // If parsing fails, the error is logged and null is returned in place of a result.
            entity = Api_BoolResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return entity;
    }
}

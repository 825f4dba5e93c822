/*
 * Builds a common.getDeviceInfo request and reads the reply as an Api_COMMON_RegisterResp, the
 * same result type used by the device registration request.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_RegisterResp;

import org.json.JSONObject;

public class Common_GetDeviceInfo extends BaseRequest<Api_COMMON_RegisterResp> {

    public Common_GetDeviceInfo(int appId, String deviceId) {
        super("common.getDeviceInfo", 536870912);

        try {
            this.params.put("appId", String.valueOf(appId));
            // Here deviceId is a String and is stored unchanged, unlike appId, which is converted
            // from int.
            this.params.put("deviceId", deviceId);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This returns the code held by the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_RegisterResp getResult(JSONObject obj) {
        Api_COMMON_RegisterResp entity = null;
        try {
            // A malformed reply is logged, and the method returns null.
            entity = Api_COMMON_RegisterResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_RegisterResp deserialize failed.");
        }
        return entity;
    }
}

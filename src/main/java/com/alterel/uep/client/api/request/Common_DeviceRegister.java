/*
 * Builds a common.deviceRegister request whose only parameter, deviceInfo, comes from a setter,
 * and reads the reply as an Api_COMMON_RegisterResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_RegisterResp;

import org.json.JSONObject;

public class Common_DeviceRegister extends BaseRequest<Api_COMMON_RegisterResp> {

    public Common_DeviceRegister() {
        // No parameters are stored here, so deviceInfo is present only after setDeviceInfo has
        // been called.
        super("common.deviceRegister", 0);

    }

    public void setDeviceInfo(String deviceInfo) {
        try {
            // The string is stored unchanged, with no conversion.
            this.params.put("deviceInfo", deviceInfo);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_RegisterResp getResult(JSONObject obj) {
        Api_COMMON_RegisterResp entity = null;
        // A parse error is logged and turned into a null result, not an exception.
        try {
            entity = Api_COMMON_RegisterResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_RegisterResp deserialize failed.");
        }
        return entity;
    }
}

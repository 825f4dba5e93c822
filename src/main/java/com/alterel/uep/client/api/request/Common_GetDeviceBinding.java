/*
 * Builds a common.getDeviceBinding request from an app id and a device id. The reply is parsed
 * straight into an Api_COMMON_DeviceBindingEntity rather than a Resp wrapper.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_DeviceBindingEntity;

import org.json.JSONObject;

public class Common_GetDeviceBinding extends BaseRequest<Api_COMMON_DeviceBindingEntity> {

    public Common_GetDeviceBinding(int appId, long deviceId) {
        super("common.getDeviceBinding", 536870912);

        try {
            // Both ids are stored as decimal text, so appId 3 and deviceId 500L become "3" and
            // "500".
            this.params.put("appId", String.valueOf(appId));
            this.params.put("deviceId", String.valueOf(deviceId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This reads the code from the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_DeviceBindingEntity getResult(JSONObject obj) {
        Api_COMMON_DeviceBindingEntity entity = null;
        try {
            // A parse failure is logged and results in null.
            entity = Api_COMMON_DeviceBindingEntity.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_DeviceBindingEntity deserialize failed.");
        }
        return entity;
    }
}

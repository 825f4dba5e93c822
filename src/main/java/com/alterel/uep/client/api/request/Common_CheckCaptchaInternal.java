/*
 * Builds a common.checkCaptchaInternal request that carries a device id and a captcha string, and
 * reads the JSON reply into an Api_BoolResp through getResult.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Common_CheckCaptchaInternal extends BaseRequest<Api_BoolResp> {

    public Common_CheckCaptchaInternal(String deviceId, String captcha) {
        super("common.checkCaptchaInternal", 536870912);

        try {
            this.params.put("deviceId", deviceId);
            this.params.put("captcha", captcha);
        } catch (Exception e) {
            // A failure storing either value is rethrown as an unchecked LocalException tagged
            // SERIALIZE_ERROR, code 1020, so no half-built request is returned.
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        Api_BoolResp entity = null;
        // Deserialization errors are logged and swallowed, so a malformed reply yields null
        // instead of an exception.
        try {
            entity = Api_BoolResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return entity;
    }
}

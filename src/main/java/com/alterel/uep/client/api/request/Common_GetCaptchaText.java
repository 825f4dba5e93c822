/*
 * Builds a common.getCaptchaText request for one numeric device id and reads the reply as an
 * Api_StringResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_StringResp;

import org.json.JSONObject;

public class Common_GetCaptchaText extends BaseRequest<Api_StringResp> {

    public Common_GetCaptchaText(long deviceId) {
        super("common.getCaptchaText", 536870912);

        try {
            // The long device id is stored as decimal text, for example 99L as "99".
            this.params.put("deviceId", String.valueOf(deviceId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This reads the code from the inherited response field without checking it.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_StringResp getResult(JSONObject obj) {
        Api_StringResp entity = null;
        try {
            // A malformed reply is logged and produces a null result.
            entity = Api_StringResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_StringResp deserialize failed.");
        }
        return entity;
    }
}

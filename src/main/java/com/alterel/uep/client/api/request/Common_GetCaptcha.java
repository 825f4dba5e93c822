/*
 * Builds a common.getCaptcha request with an optional action parameter, and parses the reply into
 * an Api_COMMON_CaptchaResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_CaptchaResp;

import org.json.JSONObject;

public class Common_GetCaptcha extends BaseRequest<Api_COMMON_CaptchaResp> {

    public Common_GetCaptcha() {
        // The constructor stores nothing, so action is sent only if setAction has been called.
        super("common.getCaptcha", 256);

    }

    public void setAction(String action) {
        try {
            this.params.put("action", action);
        } catch (Exception e) {
            // A failure storing action becomes a LocalException with SERIALIZE_ERROR and code
            // 1020.
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_CaptchaResp getResult(JSONObject obj) {
        Api_COMMON_CaptchaResp entity = null;
        try {
            // Parse errors are logged, and null is returned.
            entity = Api_COMMON_CaptchaResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_CaptchaResp deserialize failed.");
        }
        return entity;
    }
}

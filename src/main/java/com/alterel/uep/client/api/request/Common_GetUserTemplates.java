/*
 * Builds a parameterless common.getUserTemplates request and parses the reply into an
 * Api_COMMON_SimpleTemplateEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_SimpleTemplateEntity_ArrayResp;

import org.json.JSONObject;

public class Common_GetUserTemplates extends BaseRequest<Api_COMMON_SimpleTemplateEntity_ArrayResp> {

    public Common_GetUserTemplates() {
        // No parameters are stored, so the constructor cannot raise LocalException.
        super("common.getUserTemplates", 8192);

    }

    public int handleError() {
        // This returns the code from the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_SimpleTemplateEntity_ArrayResp getResult(JSONObject obj) {
        Api_COMMON_SimpleTemplateEntity_ArrayResp entity = null;
        try {
            // A malformed reply is logged and yields null.
            entity = Api_COMMON_SimpleTemplateEntity_ArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_SimpleTemplateEntity_ArrayResp deserialize failed.");
        }
        return entity;
    }
}

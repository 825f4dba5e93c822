/*
 * Builds a parameterless common.getProvinces request and reads the reply as an
 * Api_StringArrayResp, the same type the city lookup uses.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_StringArrayResp;

import org.json.JSONObject;

public class Common_GetProvinces extends BaseRequest<Api_StringArrayResp> {

    public Common_GetProvinces() {
        super("common.getProvinces", 0);

    }

    public int handleError() {
        // This returns the code held by the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_StringArrayResp getResult(JSONObject obj) {
        Api_StringArrayResp entity = null;
        try {
            // If deserialization fails, the error is logged and null is returned.
            entity = Api_StringArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_StringArrayResp deserialize failed.");
        }
        return entity;
    }
}

/*
 * Builds a common.getCities request filtered by a province string, and reads the reply as an
 * Api_StringArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_StringArrayResp;

import org.json.JSONObject;

public class Common_GetCities extends BaseRequest<Api_StringArrayResp> {

    public Common_GetCities(String province) {
        super("common.getCities", 0);

        try {
            // The province string is stored as passed, with no conversion or check.
            this.params.put("province", province);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This returns the numeric code carried by the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_StringArrayResp getResult(JSONObject obj) {
        Api_StringArrayResp entity = null;
        try {
            // If deserialization throws, the error is logged and null is returned.
            entity = Api_StringArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_StringArrayResp deserialize failed.");
        }
        return entity;
    }
}

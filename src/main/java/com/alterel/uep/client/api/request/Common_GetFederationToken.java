/*
 * Builds a parameterless common.getFederationToken request and parses the reply into an
 * Api_COMMON_FederationTokenResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_FederationTokenResp;

import org.json.JSONObject;

public class Common_GetFederationToken extends BaseRequest<Api_COMMON_FederationTokenResp> {

    public Common_GetFederationToken() {
        // No parameters are stored, so the constructor has no serialization failure to wrap.
        super("common.getFederationToken", 256);

    }

    public int handleError() {
        // This returns the code from the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_FederationTokenResp getResult(JSONObject obj) {
        Api_COMMON_FederationTokenResp entity = null;
        try {
            // Deserialization errors are logged, and null is returned in their place.
            entity = Api_COMMON_FederationTokenResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_FederationTokenResp deserialize failed.");
        }
        return entity;
    }
}

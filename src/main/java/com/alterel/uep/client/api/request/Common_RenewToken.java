/*
 * Builds a common.renewToken request that carries an existing token string, and parses the reply
 * into an Api_COMMON_TokenResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_TokenResp;

import org.json.JSONObject;

public class Common_RenewToken extends BaseRequest<Api_COMMON_TokenResp> {

    public Common_RenewToken(String token) {
        super("common.renewToken", 256);

        try {
            // The token is stored exactly as passed. A failure aborts construction with
            // LocalException SERIALIZE_ERROR, code 1020.
            this.params.put("token", token);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This returns the code from the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_TokenResp getResult(JSONObject obj) {
        Api_COMMON_TokenResp entity = null;
        try {
            // Deserialization errors are logged, and the method returns null.
            entity = Api_COMMON_TokenResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_TokenResp deserialize failed.");
        }
        return entity;
    }
}

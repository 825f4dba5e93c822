/*
 * Builds the "wx.getOpenIdByCode" call and puts the given code into params under "code" at
 * construction. getResult reads the reply as an Api_StringResp and yields null if it cannot be
 * deserialized.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_StringResp;

import org.json.JSONObject;

public class Wx_GetOpenIdByCode extends BaseRequest<Api_StringResp> {

    public Wx_GetOpenIdByCode(String code) {
        super("wx.getOpenIdByCode", 536870912);

        // Any failure while storing the parameter is rethrown as a LocalException tagged
        // "SERIALIZE_ERROR" with 1020, so no half-built request is returned from the constructor.
        try {
            params.put("code", code);
        } catch (Exception ex) {
            throw new LocalException(ex, "SERIALIZE_ERROR",
                    1020);
        }
    }

    /**
     * Returns the code from the inherited response field without mapping it.
     */
    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }

    @Override
    protected Api_StringResp getResult(JSONObject result) {
        Api_StringResp resp = null;
        try {                
            resp = Api_StringResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_StringResp deserialize failed.");
        }
        return resp;
    }

}

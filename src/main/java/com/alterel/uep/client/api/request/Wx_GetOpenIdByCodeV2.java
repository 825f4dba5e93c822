/*
 * Sends "wx.getOpenIdByCodeV2" with the supplied code as its only constructor parameter. The reply
 * is deserialized into an Api_WX_Token rather than a plain string, and handleError returns the
 * inherited response code.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_WX_Token;

import org.json.JSONObject;

public class Wx_GetOpenIdByCodeV2 extends BaseRequest<Api_WX_Token> {

    public Wx_GetOpenIdByCodeV2(String code) {
        super("wx.getOpenIdByCodeV2", 536870912);

        // Wraps any exception from params.put in a LocalException ("SERIALIZE_ERROR", 1020); the
        // constructor declares no checked exceptions, so callers see this as an unchecked failure.
        try {
            params.put("code", code);
        } catch (Exception ex) {
            throw new LocalException(ex, "SERIALIZE_ERROR",
                    1020);
        }
    }

    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }

    @Override
    protected Api_WX_Token getResult(JSONObject result) {
        // Null is returned when Api_WX_Token.deserialize throws; the exception is logged, not
        // propagated.
        Api_WX_Token resp = null;
        try {                
            resp = Api_WX_Token.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_WX_Token deserialize failed.");
        }
        return resp;
    }

}

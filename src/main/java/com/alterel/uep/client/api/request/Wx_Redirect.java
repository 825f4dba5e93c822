/*
 * Builds the "wx.redirect" call. The constructor stores no parameters, setRedirectUrl adds
 * "redirectUrl", and the reply is deserialized into an Api_RawString.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_RawString;

import org.json.JSONObject;

/** page redirect service */
public class Wx_Redirect extends BaseRequest<Api_RawString> {
    public Wx_Redirect() {
        super("wx.redirect", 268435456);
    }
    
    /**
     * Without this call the constructor supplies no target URL. A failed put is rethrown as
     * LocalException ("SERIALIZE_ERROR", 1020).
     */
    public void setRedirectUrl(String redirectUrl) {
        try {
            params.put("redirectUrl", redirectUrl);
        }
        catch (Exception ex) {
            throw new LocalException(ex, "SERIALIZE_ERROR",
                    1020);
        }
    }
    
    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }
    
    @Override
    protected Api_RawString getResult(final JSONObject result) {
        // A logged deserialize failure leaves this null, and null is what the caller gets.
        Api_RawString resp = null;
        try {
            resp = Api_RawString.deserialize(result);
        }
        catch (Exception ex) {
            logger.error(ex, "Api_RawString deserialize failed.");
        }
        return resp;
    }
}

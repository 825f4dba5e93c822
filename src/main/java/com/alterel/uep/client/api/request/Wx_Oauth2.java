/*
 * Builds the "wx.oauth2" call. The constructor stores the state value, setCode can later add the
 * code, and the reply is deserialized into an Api_RawString.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_RawString;

import org.json.JSONObject;

/** Oauth2 page authorization */
public class Wx_Oauth2 extends BaseRequest<Api_RawString> {
    public Wx_Oauth2(String state) {
        super("wx.oauth2", 268435456);
        
        // Rethrows any failure while storing state as LocalException ("SERIALIZE_ERROR", 1020).
        try {
            params.put("state", state);
        }
        catch (Exception ex) {
            throw new LocalException(ex, "SERIALIZE_ERROR",
                    1020);
        }
    }
    
    /**
     * Adds "code" next to the state set in the constructor; if this is never called, the
     * constructor has put only state. Failures become the same LocalException.
     */
    public void setCode(String code) {
        try {
            params.put("code", code);
        }
        catch (Exception ex) {
            throw new LocalException(ex, "SERIALIZE_ERROR",
                    1020);
        }
    }
    
    /**
     * Returns the inherited response's code as is.
     */
    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }
    
    @Override
    protected Api_RawString getResult(final JSONObject result) {
        // Null is returned, after logging, when Api_RawString.deserialize throws.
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

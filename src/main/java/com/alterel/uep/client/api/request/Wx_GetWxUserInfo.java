/*
 * Requests a user's profile from "wx.getWxUserInfo", sending both the openId and the accessToken
 * set at construction. The reply is deserialized into an Api_WX_WXUserinfo.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_WX_WXUserinfo;

import org.json.JSONObject;

public class Wx_GetWxUserInfo extends BaseRequest<Api_WX_WXUserinfo> {

    public Wx_GetWxUserInfo(String openId, String accessToken) {
        super("wx.getWxUserInfo", 536870912);
        // Both values are put inside one try block, so a failure on either one aborts construction
        // with LocalException ("SERIALIZE_ERROR", 1020).
        try {
            params.put("openId", openId);
            params.put("accessToken", accessToken);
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
    protected Api_WX_WXUserinfo getResult(JSONObject result) {
        // Null, with a logged error, when the result cannot be deserialized.
        Api_WX_WXUserinfo resp = null;
        try {                
            resp = Api_WX_WXUserinfo.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_WX_WXUserinfo deserialize failed.");
        }
        return resp;
    }

}

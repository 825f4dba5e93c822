/*
 * Builds the "wx.getMenuStruct" call with no parameters and reads the result as an Api_StringResp.
 * handleError returns the code held in the inherited response field.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_StringResp;

import org.json.JSONObject;

/**
 * 获取公众号的菜单
 */
public class Wx_GetMenuStruct extends BaseRequest<Api_StringResp> {
    
    public Wx_GetMenuStruct() {
        super("wx.getMenuStruct", 536870912);
    }

    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }

    @Override
    protected Api_StringResp getResult(JSONObject result) {
        // A deserialize failure is only logged, so callers receive null and must check for it.
        Api_StringResp resp = null;
        try {                
            resp = Api_StringResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_StringResp deserialize failed.");
        }
        return resp;
    }
}

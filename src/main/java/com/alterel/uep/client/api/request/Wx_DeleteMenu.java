/*
 * Builds the "wx.deleteMenu" call, which sends no parameters. getResult turns the returned JSON
 * into an Api_BoolResp, and handleError returns the code held in the inherited response field.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 删除公众号的菜单
 */
public class Wx_DeleteMenu extends BaseRequest<Api_BoolResp> {
    
    public Wx_DeleteMenu() {
        super("wx.deleteMenu", 536870912);
    }

    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }

    @Override
    protected Api_BoolResp getResult(JSONObject result) {
        // Stays null when Api_BoolResp.deserialize throws, so a malformed result is logged and
        // returned as null rather than thrown.
        Api_BoolResp resp = null;
        try {                
            resp = Api_BoolResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_BoolResp deserialize failed.");
        }
        return resp;
    }
}

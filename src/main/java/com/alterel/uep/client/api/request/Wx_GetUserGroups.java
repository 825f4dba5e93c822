/*
 * Fetches the user groups via "wx.getUserGroups", which takes no parameters, and deserializes the
 * reply into an Api_WX_Group_ArrayResp. handleError returns the code of the inherited response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_WX_Group_ArrayResp;

import org.json.JSONObject;

public class Wx_GetUserGroups extends BaseRequest<Api_WX_Group_ArrayResp> {

    public Wx_GetUserGroups() {
        super("wx.getUserGroups", 536870912);
    }


    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }

    @Override
    protected Api_WX_Group_ArrayResp getResult(JSONObject result) {
        // A deserialize exception is logged and turns into a null result.
        Api_WX_Group_ArrayResp resp = null;
        try {                
            resp = Api_WX_Group_ArrayResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_WX_Group_ArrayResp deserialize failed.");
        }
        return resp;
    }

}

/*
 * Moves a user into another group through "wx.moveUserGroup". The openId and groupId go into
 * params at construction, and the reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 移动用户分组
 */
public class Wx_MoveUserGroup extends BaseRequest<Api_BoolResp> {
    public Wx_MoveUserGroup(String openId, String groupId) {
        super("wx.moveUserGroup", 536870912);

        // If either put throws, the request is not built, and the exception is rethrown as
        // LocalException ("SERIALIZE_ERROR", 1020).
        try {            
            params.put("openId", openId);
            params.put("groupId", groupId);
            
        } catch(Exception ex) {
            throw new LocalException(ex, "SERIALIZE_ERROR", 1020);
        }
    }
    
    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }

    @Override
    protected Api_BoolResp getResult(JSONObject result) {
        // Stays null when Api_BoolResp.deserialize throws, so callers must null-check the result.
        Api_BoolResp resp = null;
        try {                
            resp = Api_BoolResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_BoolResp deserialize failed.");
        }
        return resp;
    }
}

/*
 * Asks "wx.getUserGroup" for the group of one user. The user is identified by the openId stored in
 * params at construction, and the reply is deserialized into an Api_WX_Group.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_WX_Group;

import org.json.JSONObject;

public class Wx_GetUserGroup extends BaseRequest<Api_WX_Group> {

    public Wx_GetUserGroup(String openId) {
        super("wx.getUserGroup", 536870912);
        // An exception from storing openId surfaces as a LocalException ("SERIALIZE_ERROR", 1020),
        // and no request object is returned.
        try {
            params.put("openId", openId);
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
    protected Api_WX_Group getResult(JSONObject result) {
        // Returned as null if deserialization throws; the error is only logged.
        Api_WX_Group resp = null;
        try {                
            resp = Api_WX_Group.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_WX_Group deserialize failed.");
        }
        return resp;
    }

}

/*
 * Renames a group via "wx.renameUserGroup". The groupId and the new groupName are set at
 * construction, and the reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Wx_RenameUserGroup extends BaseRequest<Api_BoolResp> {

    public Wx_RenameUserGroup(String groupId, String groupName) {
        super("wx.renameUserGroup", 536870912);
        // A failure on either put aborts construction with LocalException ("SERIALIZE_ERROR",
        // 1020).
        try {
            params.put("groupId", groupId);
            params.put("groupName", groupName);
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
    protected Api_BoolResp getResult(JSONObject result) {
        // Null when deserialization throws; the exception is only logged.
        Api_BoolResp resp = null;
        try {                
            resp = Api_BoolResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_BoolResp deserialize failed.");
        }
        return resp;
    }

}

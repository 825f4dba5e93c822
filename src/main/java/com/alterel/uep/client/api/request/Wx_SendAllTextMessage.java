/*
 * Sends a text message through "wx.sendAllTextMessage". The isToAll flag, groupId and content are
 * set at construction, and the reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Wx_SendAllTextMessage extends BaseRequest<Api_BoolResp> {

    public Wx_SendAllTextMessage(boolean isToAll, String groupId, String content) {
        super("wx.sendAllTextMessage", 536870912);
        try {
            // The flag is stored as the string "true" or "false", not as a boolean; for example,
            // isToAll=false puts "false". groupId is still put when isToAll is true.
            params.put("isToAll", String.valueOf(isToAll));
            params.put("groupId", groupId);
            params.put("content", content);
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
        // Null after a logged deserialize failure.
        Api_BoolResp resp = null;
        try {                
            resp = Api_BoolResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_BoolResp deserialize failed.");
        }
        return resp;
    }

}

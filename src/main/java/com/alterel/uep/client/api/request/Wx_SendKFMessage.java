/*
 * Sends one text message to a single user via "wx.sendKFMessage". The openId and content are
 * stored at construction, and the reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Wx_SendKFMessage extends BaseRequest<Api_BoolResp> {

    public Wx_SendKFMessage(String openId, String content) {
        super("wx.sendKFMessage", 536870912);
        // Either put failing aborts construction with LocalException ("SERIALIZE_ERROR", 1020).
        try {
            params.put("openId", openId);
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
        // Null, after logging, when the reply cannot be deserialized.
        Api_BoolResp resp = null;
        try {                
            resp = Api_BoolResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_BoolResp deserialize failed.");
        }
        return resp;
    }

}

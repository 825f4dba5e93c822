/*
 * Requests the short form of a URL through "wx.getShortUrl". The long URL is stored in params as
 * "longUrl" when the object is built, and the answer comes back as an Api_StringResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_StringResp;

import org.json.JSONObject;

/**
 * 获取路径对应的短路径
 */
public class Wx_GetShortUrl extends BaseRequest<Api_StringResp> {
    public Wx_GetShortUrl(String longUrl) {
        super("wx.getShortUrl", 536870912);
        
        // A failed params.put aborts construction with a LocalException carrying "SERIALIZE_ERROR"
        // and 1020.
        try {            
            params.put("longUrl", longUrl);
        } catch(Exception ex) {
            throw new LocalException(ex, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }

    @Override
    protected Api_StringResp getResult(JSONObject result) {
        // Left null, with the error logged, when the result JSON does not deserialize.
        Api_StringResp resp = null;
        try {                
            resp = Api_StringResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_StringResp deserialize failed.");
        }
        return resp;
    }
 
}

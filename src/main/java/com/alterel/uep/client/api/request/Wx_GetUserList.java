/*
 * Lists users through "wx.getUserList". The constructor adds no parameters, but setNextOpenid can
 * add "nextOpenid" to params afterwards, and the reply is read as an Api_StringResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_StringResp;

import org.json.JSONObject;

public class Wx_GetUserList extends BaseRequest<Api_StringResp> {

    public Wx_GetUserList() {
        super("wx.getUserList", 536870912);

    }

    /**
     * The constructor puts nothing in params, so this is the only shown way to pass nextOpenid. A
     * failed put is rethrown as LocalException ("SERIALIZE_ERROR", 1020).
     */
    public void setNextOpenid(String nextOpenid) {
        try {
            params.put("nextOpenid", nextOpenid);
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
    protected Api_StringResp getResult(JSONObject result) {
        // Null comes back, after logging, when deserialization fails.
        Api_StringResp resp = null;
        try {                
            resp = Api_StringResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_StringResp deserialize failed.");
        }
        return resp;
    }

}

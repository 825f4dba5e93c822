/*
 * Wraps the "sms.sendSingle" call: one phone number and the content go into params at
 * construction, and the reply is read back as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Sms_SendSingle extends BaseRequest<Api_BoolResp> {
    public Sms_SendSingle(String phoneNumber, String content) {
        super("sms.sendSingle", 536870912);
        try {
            this.params.put("phoneNumber", phoneNumber);
            
            this.params.put("content", content);
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    
    /**
     * Returns response.code as-is; no code is mapped to another value here.
     */
    public int handleError() {
        switch (response.code) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}

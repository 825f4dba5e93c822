/*
 * Prepares an "sms.sendSingleTaskType" request for one phone number and its content. setSmsType
 * adds an optional smsType param, and the reply is parsed into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Sms_SendSingleTaskType extends BaseRequest<Api_BoolResp> {
    /**
     * Both values go into params as given, and a null content is passed to put unchanged. Any
     * exception from put becomes a LocalException ("SERIALIZE_ERROR", 1020).
     */
    public Sms_SendSingleTaskType(String phoneNumber, String content) {
        super("sms.sendSingleTaskType", 536870912);
        try {
            this.params.put("phoneNumber", phoneNumber);
            
            this.params.put("content", content);
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setSmsType(String smsType) {
        try {
            this.params.put("smsType", smsType);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    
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

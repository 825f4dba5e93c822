/*
 * Builds the "sms.sendSms" request from a phone number and smsContent, with an optional expiry set
 * through setExpTime. The reply is decoded as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Sms_SendSms extends BaseRequest<Api_BoolResp> {
    public Sms_SendSms(String phoneNumber, String smsContent) {
        super("sms.sendSms", 536870912);
        try {
            this.params.put("phoneNumber", phoneNumber);
            
            this.params.put("smsContent", smsContent);
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * The long is stored as its decimal text, e.g. 3600 becomes "3600". This code does not fix the
     * unit of expTime.
     */
    public void setExpTime(long expTime) {
        try {
            this.params.put("expTime", String.valueOf(expTime));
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

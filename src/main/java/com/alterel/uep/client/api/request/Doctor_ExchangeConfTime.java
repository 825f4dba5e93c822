/*
 * Sends an integral amount to the doctor.exchangeConfTime call and reads the reply back as a
 * boolean response. The amount is set only in the constructor, since there is no setter.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 积分兑换
 */
public class Doctor_ExchangeConfTime extends BaseRequest<Api_BoolResp> {
    public Doctor_ExchangeConfTime(long integral) {
        super("doctor.exchangeConfTime", 8192);
        try {
            // The long is sent as its decimal text, so 300 becomes "300".
            params.put("integral", String.valueOf(integral));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	    
    public int handleError() {
        switch(response.code){
    	
            default:
                // Every server code is returned as it arrives, because no code is mapped.
                return response.code;
        }
    }
    
	@Override
	protected Api_BoolResp getResult(JSONObject rawJson) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
	}
}

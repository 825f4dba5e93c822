/*
 * Asks doctor.getDrCount for a single long value, sending no parameters, and parses it into
 * Api_LongResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_LongResp;

import org.json.JSONObject;

/**
 * 获取医生个数
 */
public class Doctor_GetDrCount extends BaseRequest<Api_LongResp> {
    public Doctor_GetDrCount() {
        // The other requests here pass 8192 (or 256) as the second constructor argument, but this
        // one passes 0.
        super("doctor.getDrCount", 0);
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                return response.code;
        }
    }
    
	@Override
	protected Api_LongResp getResult(JSONObject rawJson) {
        Api_LongResp result = null;
        try {
            // If deserialization throws, the error is logged and null is returned.
            result = Api_LongResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_LongResp deserialize failed.");
        }
        return result;
	}
}

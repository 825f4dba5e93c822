/*
 * Fetches the doctor integral value from doctor.getDrIntegral, sending no parameters, and returns
 * it as an Api_LongResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_LongResp;

import org.json.JSONObject;

/**
 * <pre>
 * 获取医生的积分
 * </pre>
 */
public class Doctor_GetDrIntegral extends BaseRequest<Api_LongResp> {
    public Doctor_GetDrIntegral() {
        super("doctor.getDrIntegral", 8192);
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                // Codes are passed through as received.
                return response.code;
        }
    }
    
	@Override
	protected Api_LongResp getResult(JSONObject rawJson) {
        Api_LongResp result = null;
        try {
            // Any exception in deserialization is logged, and the method then returns null.
            result = Api_LongResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_LongResp deserialize failed.");
        }
        return result;
	}
}

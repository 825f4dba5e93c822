/*
 * Fetches banner entries through doctor.getBanner, with an optional features value, and parses the
 * reply into a banner array response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BannerEntity_ArrayResp;

import org.json.JSONObject;

/**
 * <pre>
 * 获得首页的banner
 * </pre>
 */
public class Doctor_GetBanner extends BaseRequest<Api_DOCTOR_BannerEntity_ArrayResp> {
	
    public Doctor_GetBanner() {
        super("doctor.getBanner", 8192);
    }
	
	/**
	 * <pre>
	 * 功能属性
	 * </pre>
	 * @param 	features
	 */
    public void setFeatures(String features) {
        try {
            params.put("features", features);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_BannerEntity_ArrayResp getResult(JSONObject rawJson) {
        Api_DOCTOR_BannerEntity_ArrayResp result = null;
        try {
            // If deserialization throws, the error is logged and null is returned instead of the
            // exception, so callers must handle a null result.
            result = Api_DOCTOR_BannerEntity_ArrayResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_BannerEntity_ArrayResp deserialize failed.");
        }
        return result;
	}
}

/*
 * Reads a basic doctor entity from doctor.getDrConfTime, sending no parameters, and parses it into
 * Api_DOCTOR_DrBasicEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrBasicEntity;

import org.json.JSONObject;

/**
 * 积分兑换时长
 */
public class Doctor_GetDrConfTime extends BaseRequest<Api_DOCTOR_DrBasicEntity> {
    public Doctor_GetDrConfTime() {
        super("doctor.getDrConfTime", 8192);
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                // Every code is returned unchanged, because there are no special cases.
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_DrBasicEntity getResult(JSONObject rawJson) {
        Api_DOCTOR_DrBasicEntity result = null;
        try {
            // On a parse failure the exception is logged and null is returned.
            result = Api_DOCTOR_DrBasicEntity.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_DrBasicEntity deserialize failed.");
        }
        return result;
	}
}

/*
 * Requests doctor information through doctor.getDoctorInfo, sending no parameters, and parses the
 * reply into Api_DOCTOR_DoctorEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

import org.json.JSONObject;

/**
 * <pre>
 * 获得医生的基本信息
 * </pre>
 */
public class Doctor_GetDoctorInfo extends BaseRequest<Api_DOCTOR_DoctorEntity> {
    public Doctor_GetDoctorInfo() {
        super("doctor.getDoctorInfo", 8192);
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                // Every code is returned unchanged.
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_DoctorEntity getResult(JSONObject rawJson) {
        Api_DOCTOR_DoctorEntity result = null;
        // If deserialize throws, the exception is logged and the method returns null, so callers
        // must check for null.
        try {
            result = Api_DOCTOR_DoctorEntity.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_DoctorEntity deserialize failed.");
        }
        return result;
	}
}

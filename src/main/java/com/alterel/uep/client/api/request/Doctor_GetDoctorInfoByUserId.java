/*
 * Fetches doctor information for a given user id through doctor.getDoctorInfoByUserId. The reply
 * is parsed into Api_DOCTOR_DoctorEntity, the same type that doctor.getDoctorInfo is parsed into.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

import org.json.JSONObject;

/**
 * <pre>
 * 通过用户id得到医生的基本信息
 * </pre>
 */
public class Doctor_GetDoctorInfoByUserId extends BaseRequest<Api_DOCTOR_DoctorEntity> {
    /**
     * @param 	userId	用户id
     */
    public Doctor_GetDoctorInfoByUserId(long userId) {
        super("doctor.getDoctorInfoByUserId", 8192);
        try {
            // The user id is required and is sent as decimal text, so 7 becomes "7".
            params.put("userId", String.valueOf(userId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                // No code is remapped.
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_DoctorEntity getResult(JSONObject rawJson) {
        Api_DOCTOR_DoctorEntity result = null;
        try {
            // Parse failures are logged and turned into a null result instead of an exception.
            result = Api_DOCTOR_DoctorEntity.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_DoctorEntity deserialize failed.");
        }
        return result;
	}
}

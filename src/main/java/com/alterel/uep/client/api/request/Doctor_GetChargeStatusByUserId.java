/*
 * Asks doctor.getChargeStatusByUserId for a service setting, keyed by a patient id passed to the
 * constructor plus an optional service type. The reply is parsed into
 * Api_DOCTOR_ServiceSettingEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_ServiceSettingEntity;

import org.json.JSONObject;

/**
 * 收费状态
 */
public class Doctor_GetChargeStatusByUserId extends BaseRequest<Api_DOCTOR_ServiceSettingEntity> {
    /**
     * @param 	patientId	患者id
     */
    public Doctor_GetChargeStatusByUserId(long patientId) {
        super("doctor.getChargeStatusByUserId", 8192);
        try {
            // The id goes out under the patientId key as decimal text, so 1024 becomes "1024". The
            // ByPatientId request sends doctorId instead.
            params.put("patientId", String.valueOf(patientId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	
	/**
	 * <pre>
	 * 服务类型
	 * </pre>
	 * @param 	serviceType
	 */
    public void setServiceType(int serviceType) {
        try {
            params.put("serviceType", String.valueOf(serviceType));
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
	protected Api_DOCTOR_ServiceSettingEntity getResult(JSONObject rawJson) {
        Api_DOCTOR_ServiceSettingEntity result = null;
        try {
            // On any deserialization exception the error is logged and null is returned.
            result = Api_DOCTOR_ServiceSettingEntity.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_ServiceSettingEntity deserialize failed.");
        }
        return result;
	}
}

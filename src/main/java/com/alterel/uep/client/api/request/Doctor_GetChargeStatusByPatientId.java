/*
 * Asks doctor.getChargeStatusByPatientId for a service setting, keyed by a doctor id given to the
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
public class Doctor_GetChargeStatusByPatientId extends BaseRequest<Api_DOCTOR_ServiceSettingEntity> {
    /**
     * @param 	doctorId	医生id
     */
    public Doctor_GetChargeStatusByPatientId(long doctorId) {
        super("doctor.getChargeStatusByPatientId", 8192);
        try {
            // The constructor's id goes out under the doctorId key as decimal text, so 1024
            // becomes "1024".
            params.put("doctorId", String.valueOf(doctorId));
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
            // A parse failure is logged and yields null rather than an exception.
            result = Api_DOCTOR_ServiceSettingEntity.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_ServiceSettingEntity deserialize failed.");
        }
        return result;
	}
}

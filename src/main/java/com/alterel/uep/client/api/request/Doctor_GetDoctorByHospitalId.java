/*
 * Lists the doctors for one hospital id through doctor.getDoctorByHospitalId and parses the reply
 * into an array of basic doctor entries.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity_ArrayResp;

import org.json.JSONObject;

/**
 * 查询单位下的所有医生
 */
public class Doctor_GetDoctorByHospitalId extends BaseRequest<Api_DOCTOR_DoctorBasicEntity_ArrayResp> {
    /**
     * @param 	hospitalId	组织id
     */
    public Doctor_GetDoctorByHospitalId(long hospitalId) {
        super("doctor.getDoctorByHospitalId", 8192);
        try {
            // The hospital id is required and is sent as decimal text, so 42 becomes "42".
            params.put("hospitalId", String.valueOf(hospitalId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                // Codes pass through untouched, because the switch has only a default branch.
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_DoctorBasicEntity_ArrayResp getResult(JSONObject rawJson) {
        Api_DOCTOR_DoctorBasicEntity_ArrayResp result = null;
        try {
            // Deserialization errors are logged rather than thrown, which leaves null as the
            // result.
            result = Api_DOCTOR_DoctorBasicEntity_ArrayResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_DoctorBasicEntity_ArrayResp deserialize failed.");
        }
        return result;
	}
}

/*
 * Queries doctor schedule entries through doctor.getDoctorSchedule, optionally narrowed by an
 * integer flag, and parses the reply into a schedule-entity array.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorScheduleEntity_ArrayResp;

import org.json.JSONObject;

/**
 * Nothing is needed at construction, and setFlag may be called afterwards to add the only
 * parameter.
 */
public class Doctor_GetDoctorSchedule extends BaseRequest<Api_DOCTOR_DoctorScheduleEntity_ArrayResp> {
	
    public Doctor_GetDoctorSchedule() {
        super("doctor.getDoctorSchedule", 8192);
    }
	
	/**
	 * @param 	flag	日程查询标志
	 */
    public void setFlag(int flag) {
        try {
            // The flag is sent as decimal text, so 2 becomes "2". Its allowed values are not
            // checked here.
            params.put("flag", String.valueOf(flag));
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
	protected Api_DOCTOR_DoctorScheduleEntity_ArrayResp getResult(JSONObject rawJson) {
        Api_DOCTOR_DoctorScheduleEntity_ArrayResp result = null;
        try {
            // Errors while parsing are logged, and a null result is returned.
            result = Api_DOCTOR_DoctorScheduleEntity_ArrayResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_DoctorScheduleEntity_ArrayResp deserialize failed.");
        }
        return result;
	}
}

/*
 * Retrieves doctor messages through doctor.getDoctorMessage, sending no parameters, and parses
 * them into a message array response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorMessage_ArrayResp;

import org.json.JSONObject;

/**
 *<pre>
 * 查询当前医生收到的消息
 *</pre>
 */
public class Doctor_GetDoctorMessage extends BaseRequest<Api_DOCTOR_DoctorMessage_ArrayResp> {
	
    public Doctor_GetDoctorMessage() {
        super("doctor.getDoctorMessage", 8192);
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                // The server code is handed back unchanged for every value.
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_DoctorMessage_ArrayResp getResult(JSONObject rawJson) {
        Api_DOCTOR_DoctorMessage_ArrayResp result = null;
        try {
            // A deserialization exception is only logged, and the method then returns null.
            result = Api_DOCTOR_DoctorMessage_ArrayResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_DoctorMessage_ArrayResp deserialize failed.");
        }
        return result;
	}
}

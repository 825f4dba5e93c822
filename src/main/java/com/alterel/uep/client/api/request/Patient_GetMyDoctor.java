/*
 * Builds a patient.getMyDoctor request that sends no parameters and turns the JSON reply into an
 * Api_PATIENT_DoctorEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_PATIENT_DoctorEntity_ArrayResp;

import org.json.JSONObject;

public class Patient_GetMyDoctor
	extends BaseRequest<Api_PATIENT_DoctorEntity_ArrayResp> {

    public Patient_GetMyDoctor() {
	    super("patient.getMyDoctor", 8192);

    }
    /**
     * The switch has only a default branch, so the server's code comes back unchanged; response
     * must already be set, or this throws NullPointerException.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * Logs any deserialization failure and returns null instead of throwing, so callers must check
     * for null.
     */
    @Override
    protected Api_PATIENT_DoctorEntity_ArrayResp getResult(JSONObject json) {
        Api_PATIENT_DoctorEntity_ArrayResp result = null;
        try {
            result = Api_PATIENT_DoctorEntity_ArrayResp.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_PATIENT_DoctorEntity_ArrayResp deserialize failed.");
        }
		return result;
    }
    

}

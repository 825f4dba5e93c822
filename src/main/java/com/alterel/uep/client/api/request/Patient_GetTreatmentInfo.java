/*
 * Builds a patient.getTreatmentInfo request with no parameters and parses the reply into an
 * Api_PATIENT_TreamentInfo.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_PATIENT_TreamentInfo;

import org.json.JSONObject;

public class Patient_GetTreatmentInfo
	extends BaseRequest<Api_PATIENT_TreamentInfo> {

    public Patient_GetTreatmentInfo() {
	    super("patient.getTreatmentInfo", 8192);

    }
    /**
     * Hands back the response code unchanged, because the switch has no case but default; response
     * must not be null.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * Deserialization errors are logged and turned into a null result.
     */
    @Override
    protected Api_PATIENT_TreamentInfo getResult(JSONObject json) {
        Api_PATIENT_TreamentInfo result = null;
        try {
            result = Api_PATIENT_TreamentInfo.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_PATIENT_TreamentInfo deserialize failed.");
        }
		return result;
    }
    

}

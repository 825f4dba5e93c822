/*
 * Builds a patient.getTreatmentList request: setType adds an optional type filter as text, and the
 * reply is parsed into an Api_PATIENT_PatientRequestEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PATIENT_PatientRequestEntity_ArrayResp;

import org.json.JSONObject;

public class Patient_GetTreatmentList
	extends BaseRequest<Api_PATIENT_PatientRequestEntity_ArrayResp> {

    public Patient_GetTreatmentList() {
	    super("patient.getTreatmentList", 8192);

    }
     
    /**
     * Stores type as decimal text, so -1 becomes "-1" and 0 becomes "0"; no range check is made.
     * Any failure in params.put becomes a LocalException with SERIALIZE_ERROR and code 1020.
     */
    public void setType(int type) {
        try {
            this.params.put("type", String.valueOf(type));
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Returns the raw response code because default is the only branch; response must already be
     * set.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * Logs and returns null when the reply cannot be deserialized.
     */
    @Override
    protected Api_PATIENT_PatientRequestEntity_ArrayResp getResult(JSONObject json) {
        Api_PATIENT_PatientRequestEntity_ArrayResp result = null;
        try {
            result = Api_PATIENT_PatientRequestEntity_ArrayResp.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_PATIENT_PatientRequestEntity_ArrayResp deserialize failed.");
        }
		return result;
    }
    

}

/*
 * Builds a patient.getTreatment request: the optional id goes into params as decimal text through
 * setId, and the reply is parsed into an Api_PATIENT_PatientRequestEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PATIENT_PatientRequestEntity;

import org.json.JSONObject;

public class Patient_GetTreatment
	extends BaseRequest<Api_PATIENT_PatientRequestEntity> {

    public Patient_GetTreatment() {
	    super("patient.getTreatment", 8192);

    }
     
    /**
     * Converts id with String.valueOf, so 42 is stored as "42"; any exception from params.put is
     * rethrown as a LocalException tagged SERIALIZE_ERROR with code 1020.
     */
    public void setId(long id) {
        try {
            this.params.put("id", String.valueOf(id));
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Only a default branch exists, so the raw response code is returned; response must be set
     * first.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * Returns null after logging if the JSON cannot be deserialized.
     */
    @Override
    protected Api_PATIENT_PatientRequestEntity getResult(JSONObject json) {
        Api_PATIENT_PatientRequestEntity result = null;
        try {
            result = Api_PATIENT_PatientRequestEntity.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_PATIENT_PatientRequestEntity deserialize failed.");
        }
		return result;
    }
    

}

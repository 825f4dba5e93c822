/*
 * Builds a patient.getPatientInfo request that takes no parameters and parses the JSON reply into
 * an Api_PATIENT_PatientEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_PATIENT_PatientEntity;

import org.json.JSONObject;

public class Patient_GetPatientInfo
	extends BaseRequest<Api_PATIENT_PatientEntity> {

    public Patient_GetPatientInfo() {
	    super("patient.getPatientInfo", 8192);

    }
    /**
     * Returns the response code as received, since only the default case exists; it needs response
     * to be non-null.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * A failed deserialize is logged and yields null rather than an exception.
     */
    @Override
    protected Api_PATIENT_PatientEntity getResult(JSONObject json) {
        Api_PATIENT_PatientEntity result = null;
        try {
            result = Api_PATIENT_PatientEntity.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_PATIENT_PatientEntity deserialize failed.");
        }
		return result;
    }
    

}

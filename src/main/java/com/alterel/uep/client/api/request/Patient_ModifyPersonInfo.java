/*
 * Builds a patient.modifyPersonInfo request that sends a whole Api_PATIENT_PatientEntity as JSON
 * text and reads the outcome as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_PATIENT_PatientEntity;

import org.json.JSONObject;

public class Patient_ModifyPersonInfo
	extends BaseRequest<Api_BoolResp> {

    /**
     * Serializes patient to JSON and stores its string form under "patient". A null patient throws
     * NullPointerException inside the try, so it surfaces as a LocalException with SERIALIZE_ERROR
     * and code 1020.
     */
    public Patient_ModifyPersonInfo(Api_PATIENT_PatientEntity patient) {
	    super("patient.modifyPersonInfo", 8192);
        try {
            this.params.put("patient", patient.serialize().toString());
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
    /**
     * Returns the response code unchanged; response must already be set.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * A deserialize failure is logged and yields null, not false.
     */
    @Override
    protected Api_BoolResp getResult(JSONObject json) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
		return result;
    }
    

}

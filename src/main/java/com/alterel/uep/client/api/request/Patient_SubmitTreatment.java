/*
 * Builds a patient.submitTreatment request that sends an Api_PATIENT_AnswerEntity as JSON text
 * under the key "answer" and reads the outcome as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_PATIENT_AnswerEntity;

import org.json.JSONObject;

public class Patient_SubmitTreatment
	extends BaseRequest<Api_BoolResp> {

    /**
     * The entity is serialized and stored as its string form. A null answerEntity throws
     * NullPointerException inside the try, so it ends up as a LocalException with SERIALIZE_ERROR
     * and code 1020.
     */
    public Patient_SubmitTreatment(Api_PATIENT_AnswerEntity answerEntity) {
	    super("patient.submitTreatment", 8192);
        try {
            this.params.put("answer", answerEntity.serialize().toString());
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
    /**
     * Passes the response code through unchanged; response must already be set.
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

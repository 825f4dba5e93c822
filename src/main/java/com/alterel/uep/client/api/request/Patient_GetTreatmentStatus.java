/*
 * Builds a patient.getTreatmentStatus request whose id is required at construction, and parses the
 * reply into an Api_NumberResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_NumberResp;

import org.json.JSONObject;

public class Patient_GetTreatmentStatus
	extends BaseRequest<Api_NumberResp> {

    /**
     * The id is mandatory here rather than set by a setter; 7 is sent as "7". Any exception from
     * params.put is wrapped in a LocalException, SERIALIZE_ERROR, code 1020.
     */
    public Patient_GetTreatmentStatus(long id) {
	    super("patient.getTreatmentStatus", 8192);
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
     * Returns the response code unchanged; it needs response to be non-null.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * A deserialize failure is logged and gives null.
     */
    @Override
    protected Api_NumberResp getResult(JSONObject json) {
        Api_NumberResp result = null;
        try {
            result = Api_NumberResp.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_NumberResp deserialize failed.");
        }
		return result;
    }
    

}

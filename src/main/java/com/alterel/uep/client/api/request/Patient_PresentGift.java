/*
 * Builds a patient.presentGift request from a count, a type string and a doctor id, and reads the
 * reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Patient_PresentGift
	extends BaseRequest<Api_BoolResp> {

    /**
     * num and doctorId are stored as decimal text, while type is stored as given: num 3 and
     * doctorId 1001 become "3" and "1001". No check is made on their values. Any put failure
     * becomes a LocalException, SERIALIZE_ERROR, 1020.
     */
    public Patient_PresentGift(int num,String type,long doctorId) {
	    super("patient.presentGift", 8192);
        try {
            this.params.put("num", String.valueOf(num));
            this.params.put("type", type);
            this.params.put("doctorId", String.valueOf(doctorId));
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
    /**
     * Passes the response code through unchanged; response must not be null.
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

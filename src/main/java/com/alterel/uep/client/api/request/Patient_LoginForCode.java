/*
 * Builds a patient.loginForCode request: the constructor requires a code, setOpenId can add an
 * openId, and the reply is parsed into the same Api_PATIENT_LoginResp type that patient.login
 * uses.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PATIENT_LoginResp;

import org.json.JSONObject;

public class Patient_LoginForCode
	extends BaseRequest<Api_PATIENT_LoginResp> {

    /**
     * Like patient.login, this passes 256 to the base constructor. The code string is stored as
     * given, and any put failure is rethrown as a LocalException, SERIALIZE_ERROR, 1020.
     */
    public Patient_LoginForCode(String code) {
	    super("patient.loginForCode", 256);
        try {
            this.params.put("code", code);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
     
    /**
     * Adds openId next to the required code, with the same exception wrapping.
     */
    public void setOpenId(String openId) {
        try {
            this.params.put("openId", openId);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Returns the raw response code; response must not be null.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * Returns null after logging when deserialization throws.
     */
    @Override
    protected Api_PATIENT_LoginResp getResult(JSONObject json) {
        Api_PATIENT_LoginResp result = null;
        try {
            result = Api_PATIENT_LoginResp.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_PATIENT_LoginResp deserialize failed.");
        }
		return result;
    }
    

}

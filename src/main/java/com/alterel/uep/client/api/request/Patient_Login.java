/*
 * Builds a patient.login request: the constructor stores the required phone number and password,
 * and setCaptcha, setOpenId and setCode add optional entries to the same params. The reply is
 * parsed into an Api_PATIENT_LoginResp, or becomes null if parsing fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PATIENT_LoginResp;

import org.json.JSONObject;

public class Patient_Login
	extends BaseRequest<Api_PATIENT_LoginResp> {

    /**
     * Passes 256 to the base constructor where most requests here pass 8192. Both strings go into
     * params as given, and any exception from put becomes a LocalException tagged SERIALIZE_ERROR
     * with code 1020.
     */
    public Patient_Login(String phoneNumber,String password) {
	    super("patient.login", 256);
        try {
            this.params.put("phoneNumber", phoneNumber);
            this.params.put("password", password);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
     
     
    /**
     * Adds the captcha beside the credentials; failures are wrapped the same way as in the
     * constructor.
     */
    public void setCaptcha(String captcha) {
        try {
            this.params.put("captcha", captcha);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Adds openId as a further optional login entry, stored as given.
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
     * Stores code under the key "code"; this is separate from the numeric response code that
     * handleError reads.
     */
    public void setCode(String code) {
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
     * The default-only switch returns the response code unchanged; response must be set.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * Logs and returns null if the login reply cannot be deserialized.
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

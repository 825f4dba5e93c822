/*
 * Builds a patient.register request: the constructor stores the required phone number, captcha,
 * password and name, and ten setters add optional profile and linking fields to the same params.
 * The reply is parsed into an Api_PATIENT_LoginResp, the type the login requests also return, or
 * is null if parsing fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PATIENT_LoginResp;

import org.json.JSONObject;

public class Patient_Register
	extends BaseRequest<Api_PATIENT_LoginResp> {

    /**
     * Passes 256 to the base constructor, as both login requests do. The four strings are stored
     * as given, and any exception from put is rethrown as a LocalException tagged SERIALIZE_ERROR
     * with code 1020.
     */
    public Patient_Register(String phoneNumber,String captcha,String password,String name) {
	    super("patient.register", 256);
        try {
            this.params.put("phoneNumber", phoneNumber);
            this.params.put("captcha", captcha);
            this.params.put("password", password);
            this.params.put("name", name);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
     
     
    /**
     * Adds openId as an optional entry; the setters that follow all wrap failures the same way.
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
     * Stores a string under "code"; this is unrelated to the numeric response code that
     * handleError returns.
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
     * Stores source as given, with no check on its value.
     */
    public void setSource(String source) {
        try {
            this.params.put("source", source);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Sends gender as decimal text, so 1 becomes "1"; no range is enforced.
     */
    public void setGender(int gender) {
        try {
            this.params.put("gender", String.valueOf(gender));
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * The birthday string is sent as given, without any date parsing or format check.
     */
    public void setBirthday(String birthday) {
        try {
            this.params.put("birthday", birthday);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Stores the address text as given.
     */
    public void setAddress(String address) {
        try {
            this.params.put("address", address);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Converts doctorId with String.valueOf, so 1001 becomes "1001".
     */
    public void setDoctorId(long doctorId) {
        try {
            this.params.put("doctorId", String.valueOf(doctorId));
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Adds city as given.
     */
    public void setCity(String city) {
        try {
            this.params.put("city", city);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Sends height as decimal text, e.g. 170 becomes "170"; no unit or bound is applied.
     */
    public void setHeight(int height) {
        try {
            this.params.put("height", String.valueOf(height));
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Sends weight as decimal text, e.g. 65 becomes "65", unchecked.
     */
    public void setWeight(int weight) {
        try {
            this.params.put("weight", String.valueOf(weight));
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
     * Logs and returns null if the registration reply cannot be deserialized.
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

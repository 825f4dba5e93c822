/*
 * Builds a doctor.forgetPassword request from a phone number, a captcha and a new password, checks
 * the phone number locally, and reads the reply as a boolean.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class Doctor_ForgetPassword extends BaseRequest<Api_BoolResp> {
    /**
     * @param 	phoneNumber	手机号码
     * @param 	captcha	短信验证码
     * @param 	password	密码
     */
    public Doctor_ForgetPassword(String phoneNumber, String captcha, String password) {
        super("doctor.forgetPassword", 256);
        try {
            // The number is stored before it is checked, so a failed match only records a verify
            // error on phoneNumber and the value is still kept. For example, "13800001111" passes,
            // while "138-0000-1111" fails at the first dash.
            params.put("phoneNumber", phoneNumber);	if(!r_phoneNumber.matcher(phoneNumber).matches()) setVerifyError("phoneNumber", "请输入正确的手机号码");
            params.put("captcha", captcha);
            params.put("password", password);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	/**
	 * Although it is declared below the constructor, this initializer runs once super(...) returns
	 * and before the constructor body goes on, so the pattern is ready when the check above uses
	 * it.
	 */
	private Pattern r_phoneNumber = Pattern.compile("[0-9]*");    
    public int handleError() {
        switch(response.code){
    	
            default:
                return response.code;
        }
    }
    
	@Override
	protected Api_BoolResp getResult(JSONObject rawJson) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
	}
}

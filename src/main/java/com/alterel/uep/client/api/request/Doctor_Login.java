/*
 * Prepares the doctor.login call from a phone number and a password and reads the reply as an
 * Api_DOCTOR_LoginResp. Both strings go into params exactly as given. The constructor passes 256
 * to BaseRequest, where the other requests here pass 8192.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LoginResp;

import org.json.JSONObject;

/**
 * 登录接口
 */
public class Doctor_Login extends BaseRequest<Api_DOCTOR_LoginResp> {

	public Doctor_Login(String paramPhoneNumber, String paramPassword) {
		super("doctor.login", 256);
		try {
			params.put("phoneNumber", paramPhoneNumber);

			params.put("password", paramPassword);

		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		return response.code;
	}

	@Override
	protected Api_DOCTOR_LoginResp getResult(JSONObject bodyJson) {
		Api_DOCTOR_LoginResp result = null;
		try {
			result = Api_DOCTOR_LoginResp.deserialize(bodyJson);
		} catch (Exception e) {
			// A failed parse is logged and the method returns null instead of throwing.
			logger.error(e, "Api_DOCTOR_LoginResp deserialize failed.");
		}
		return result;
	}

}

/*
 * Builds the "doctor.doRegister" request from a name, phone number, captcha and password, and
 * parses the reply into an Api_DOCTOR_LoginResp. The constructor also checks the phone number
 * locally and records a verify error instead of throwing. setInvitCode can add an optional
 * invitation code after construction.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LoginResp;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class Doctor_DoRegister extends BaseRequest<Api_DOCTOR_LoginResp> {
	/**
	 * Compiled per instance in the constructor; it accepts only digit characters.
	 */
	private Pattern r_phoneNumber;

	public Doctor_DoRegister(String name, String phoneNumber, String captcha,
			String password) {
		super("doctor.doRegister", 256);
		this.r_phoneNumber = Pattern.compile("[0-9]*");
		try {
			params.put("name", name);
			params.put("phoneNumber", phoneNumber);
			// "138abc" fails the digit-only pattern and records a verify error on phoneNumber, yet
			// the remaining params are still filled. A null phoneNumber ends in the LocalException
			// below.
			if (!this.r_phoneNumber.matcher(phoneNumber).matches()) {
				setVerifyError("phoneNumber", "请输入正确的手机号码");
			}
			params.put("captcha", captcha);
			params.put("password", password);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/** 邀请码   */
	public void setInvitCode(String invitCode) {
		// Adds the optional invitCode param; a failure is wrapped the same way as in the
		// constructor.
		try {
			params.put("invitCode", invitCode);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		switch (this.response.code) {
		default:
		}
		return this.response.code;
	}

	protected Api_DOCTOR_LoginResp getResult(JSONObject json) {
		Api_DOCTOR_LoginResp ret = null;
		try {
			ret = Api_DOCTOR_LoginResp.deserialize(json);
		} catch (Exception e) {
			// A parse failure is logged and null is returned instead of a login response.
			logger.error(e, new Object[] { "Api_DOCTOR_LoginResp deserialize failed." });
		}
		return ret;
	}
}

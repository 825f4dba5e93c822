/*
 * Builds the "doctor.createPatientLabel" request from a label name and a label colour string, both
 * stored unchanged, and reads back a boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_CreatePatientLabel extends
		BaseRequest<Api_BoolResp> {
	public Doctor_CreatePatientLabel(String labelName, String labelColor) {
		super("doctor.createPatientLabel", 8192);
		try {
			// No format check is applied to either string, so the colour value goes out exactly as
			// passed.
			params.put("labelName", labelName);
			params.put("labelColor", labelColor);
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

	protected Api_BoolResp getResult(JSONObject json) {
		Api_BoolResp ret = null;
		try {
			ret = Api_BoolResp.deserialize(json);
		} catch (Exception e) {
			// A failed parse is logged and null is returned instead of throwing.
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}

/*
 * Builds the "doctor.deletePatientLable" request with one label id as decimal text, and reads back
 * a boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_DeletePatientLable extends
		BaseRequest<Api_BoolResp> {
	public Doctor_DeletePatientLable(long labelId) {
		super("doctor.deletePatientLable", 8192);
		try {
			// A labelId of 9 is sent as "9".
			params.put("labelId", String.valueOf(labelId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * No response code is remapped; the server's code is returned unchanged.
	 */
	public int handleError() {
		switch (this.response.code) {
		}
		return this.response.code;
	}

	protected Api_BoolResp getResult(JSONObject json) {
		Api_BoolResp ret = null;
		try {
			ret = Api_BoolResp.deserialize(json);
		} catch (Exception e) {
			// A failed parse is logged and null is returned.
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}

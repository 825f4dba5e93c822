/*
 * Builds the "doctor.deletePatient" request with one patient id as decimal text, and reads back a
 * boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_DeletePatient extends BaseRequest<Api_BoolResp> {
	public Doctor_DeletePatient(long patientId) {
		super("doctor.deletePatient", 8192);
		try {
			// A patientId of 42 is sent as "42".
			params.put("patientId", String.valueOf(patientId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		// The default label does nothing, so every response code is returned unchanged.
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
			// A parse failure is logged and null is returned.
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}

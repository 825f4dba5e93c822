/*
 * Builds the "doctor.deletePatientRecord" request keyed by one patient user id, sent as decimal
 * text under "patientUserId", and reads back a boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_DeletePatientRecord extends
		BaseRequest<Api_BoolResp> {
	public Doctor_DeletePatientRecord(long patientUserId) {
		super("doctor.deletePatientRecord", 8192);
		try {
			// A patientUserId of 7 is sent as "7".
			params.put("patientUserId", String.valueOf(patientUserId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		// No response code is remapped; the server's code is returned unchanged.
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

/*
 * Builds the "doctor.deleteLablePatient" request, which names one label and one patient by id,
 * both as decimal text, and reads back a boolean reply. The method name is sent exactly as spelled
 * in the string.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_DeleteLablePatient extends
		BaseRequest<Api_BoolResp> {
	public Doctor_DeleteLablePatient(long labelId, long patientId) {
		super("doctor.deleteLablePatient", 8192);
		try {
			params.put("labelId", String.valueOf(labelId));
			params.put("patientId", String.valueOf(patientId));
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

/*
 * Builds the "doctor.doctorsReception" request with one requestId as decimal text, and reads back
 * a boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_DoctorsReception extends
		BaseRequest<Api_BoolResp> {
	public Doctor_DoctorsReception(long requestId) {
		super("doctor.doctorsReception", 8192);
		try {
			// A requestId of 3 is sent as "3".
			params.put("requestId", String.valueOf(requestId));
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

/*
 * Builds the "doctor.changePassword" request carrying the old and new password strings as given,
 * and reads back a boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_ChangePassword extends BaseRequest<Api_BoolResp> {
	public Doctor_ChangePassword(String oldPassword, String newPassword) {
		super("doctor.changePassword", 8192);
		try {
			// No length, emptiness or equality check is done on either password here.
			params.put("oldPassword", oldPassword);
			params.put("newPassword", newPassword);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		// The lone default label does nothing, so every response code falls through and is
		// returned unchanged.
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
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}

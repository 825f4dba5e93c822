/*
 * Builds the "doctor.applyCard" request, which sends a serialized user card entity as JSON text
 * and reads back a boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_UserCardEntity;

import org.json.JSONObject;

public class Doctor_ApplyCard extends BaseRequest<Api_BoolResp> {
	public Doctor_ApplyCard(Api_DOCTOR_UserCardEntity userCardEntity) {
		super("doctor.applyCard", 8192);
		try {
			// A null userCardEntity or a serialize failure throws here and is rethrown as the
			// SERIALIZE_ERROR LocalException, so no request object is produced.
			params.put("userCardEntity", userCardEntity.serialize().toString());
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * The server's response code is returned unchanged.
	 */
	public int handleError() {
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

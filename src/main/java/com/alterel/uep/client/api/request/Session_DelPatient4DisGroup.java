/*
 * Builds the session.delPatient4DisGroup call from a session id and a patient user id, both sent
 * as decimal strings, and reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Session_DelPatient4DisGroup extends BaseRequest<Api_BoolResp> {

	public Session_DelPatient4DisGroup(long sessionId, long patientUserId) {
		super("session.delPatient4DisGroup", 8192);
		// Both puts share one try block, so if either fails the constructor throws LocalException
		// and no request object is returned.
		try {
			this.params.put("sessionId", String.valueOf(sessionId));
			this.params.put("patientUserId", String.valueOf(patientUserId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public int handleError() {
		switch (this.response.code) {
		default:
			return this.response.code;
		}
	}

	@Override
	protected Api_BoolResp getResult(JSONObject json) {
		Api_BoolResp obj = null;
		try {
			obj = Api_BoolResp.deserialize(json);
		} catch (Exception e) {
			this.logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return obj;
	}

}

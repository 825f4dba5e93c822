/*
 * Builds the session.delSession call for one session id and reads the reply as an Api_BoolResp,
 * logging the error and returning null if parsing fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Session_DelSession extends BaseRequest<Api_BoolResp> {

	public Session_DelSession(long sessionId) {
		super("session.delSession", 8192);
		try {
			this.params.put("sessionId", String.valueOf(sessionId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public int handleError() {
		// With only a default branch, every code is returned unchanged.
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

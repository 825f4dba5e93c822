/*
 * Builds the session.getSessionTotalUsers call for one session id and parses the reply into an
 * Api_LongResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_LongResp;

import org.json.JSONObject;

public class Session_GetSessionTotalUsers extends BaseRequest<Api_LongResp> {

	public Session_GetSessionTotalUsers(long sessionId) {
		super("session.getSessionTotalUsers", 8192);
		try {
			this.params.put("sessionId", String.valueOf(sessionId));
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
	protected Api_LongResp getResult(JSONObject json) {
		Api_LongResp obj = null;
		try {
			// If the reply cannot be parsed, the exception is logged and null is returned instead
			// of an Api_LongResp, so callers must tell null apart from a reply holding zero.
			obj = Api_LongResp.deserialize(json);
		} catch (Exception e) {
			this.logger.error(e, "Api_LongResp deserialize failed.");
		}
		return obj;
	}

}

/*
 * Builds the session.applyReply call, which sends a request id and an isAgree value and reads the
 * reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Session_ApplyReply extends BaseRequest<Api_BoolResp> {

	public Session_ApplyReply(long requestId, long isAgree) {
		super("session.applyReply", 8192);
		try {
			this.params.put("requestId", String.valueOf(requestId));
			// isAgree is a long, not a boolean, and goes out as its decimal text, so 1 becomes "1"
			// and 0 becomes "0".
			this.params.put("isAgree", String.valueOf(isAgree));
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

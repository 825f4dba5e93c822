/*
 * Builds the session.applyJoinSession call, which puts nothing in params, and parses its reply
 * into an Api_SESSION_ApplyJoinSession_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession_ArrayResp;

import org.json.JSONObject;

public class Session_ApplyJoinSession extends BaseRequest<Api_SESSION_ApplyJoinSession_ArrayResp> {

	public Session_ApplyJoinSession() {
		super("session.applyJoinSession", 8192);
	}

	public int handleError() {
		// With only a default branch, every response code is passed back unchanged.
		switch (this.response.code) {
		default:
			return this.response.code;
		}
	}

	@Override
	protected Api_SESSION_ApplyJoinSession_ArrayResp getResult(JSONObject json) {
		Api_SESSION_ApplyJoinSession_ArrayResp obj = null;
		try {
			obj = Api_SESSION_ApplyJoinSession_ArrayResp.deserialize(json);
		} catch (Exception e) {
			this.logger
					.error(e,
							"Api_SESSION_ApplyJoinSession_ArrayResp deserialize failed.");
		}
		return obj;
	}

}

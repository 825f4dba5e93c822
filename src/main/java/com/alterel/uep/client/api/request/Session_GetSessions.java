/*
 * Builds the session.getSessions call, whose filter is an Api_SESSION_SessionQuery sent as JSON
 * text through setSessionQuery, and parses the reply into an Api_SESSION_Session_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;

import org.json.JSONObject;

public class Session_GetSessions extends BaseRequest<Api_SESSION_Session_ArrayResp> {

	public Session_GetSessions() {
		super("session.getSessions", 8192);
	}

	/**
	 * Call this before sending; if it is never called, no sessionQuery parameter is sent. A null
	 * query throws NullPointerException inside the try, which surfaces as LocalException.
	 */
	public void setSessionQuery(Api_SESSION_SessionQuery sessionQuery) {
		try {
			this.params.put("sessionQuery", sessionQuery.serialize().toString());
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
	protected Api_SESSION_Session_ArrayResp getResult(JSONObject json) {
		Api_SESSION_Session_ArrayResp obj = null;
		try {
			obj = Api_SESSION_Session_ArrayResp.deserialize(json);
		} catch (Exception e) {
			this.logger
					.error(e, "Api_SESSION_Session_ArrayResp deserialize failed.");
		}
		return obj;
	}

}

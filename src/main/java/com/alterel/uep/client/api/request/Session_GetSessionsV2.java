/*
 * Builds the session.getSessionsV2 call the same way as Session_GetSessions, apart from the method
 * name: it takes an optional Api_SESSION_SessionQuery and parses the reply into an
 * Api_SESSION_Session_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;

import org.json.JSONObject;

public class Session_GetSessionsV2 extends BaseRequest<Api_SESSION_Session_ArrayResp> {

	public Session_GetSessionsV2() {
		super("session.getSessionsV2", 8192);
	}

	public void setSessionQuery(Api_SESSION_SessionQuery sessionQuery) {
		try {
			// The query's serialize result is stored as one JSON string under sessionQuery, and
			// any failure, including a null query, becomes LocalException.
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

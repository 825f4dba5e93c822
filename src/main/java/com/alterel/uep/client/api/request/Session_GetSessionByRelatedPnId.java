/*
 * Builds the session.getSessionByRelatedPnId call from a user id and a related id and parses the
 * reply into an Api_SESSION_Session_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;

import org.json.JSONObject;

public class Session_GetSessionByRelatedPnId extends BaseRequest<Api_SESSION_Session_ArrayResp> {

	public Session_GetSessionByRelatedPnId(long userId, long relatedPnId) {
		// The other session requests here pass 8192, but this one passes 536870912 as the second
		// BaseRequest argument.
		super("session.getSessionByRelatedPnId", 536870912);
		try {
			// Both ids go out as decimal strings.
			this.params.put("userId", String.valueOf(userId));
			this.params.put("relatedPnId", String.valueOf(relatedPnId));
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

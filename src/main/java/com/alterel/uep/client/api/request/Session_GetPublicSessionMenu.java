/*
 * Builds the session.getPublicSessionMenu call for one session id and parses the reply into an
 * Api_SESSION_PublicMenuEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_PublicMenuEntity;

import org.json.JSONObject;

public class Session_GetPublicSessionMenu extends BaseRequest<Api_SESSION_PublicMenuEntity> {

	public Session_GetPublicSessionMenu(long sessionId) {
		super("session.getPublicSessionMenu", 8192);
		try {
			// The id is sent as a decimal string. Any exception here is wrapped in LocalException
			// with SERIALIZE_ERROR and 1020, so the constructor never returns a request that lacks
			// sessionId.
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
	protected Api_SESSION_PublicMenuEntity getResult(JSONObject json) {
		Api_SESSION_PublicMenuEntity obj = null;
		try {
			obj = Api_SESSION_PublicMenuEntity.deserialize(json);
		} catch (Exception e) {
			this.logger
					.error(e, "Api_SESSION_PublicMenuEntity deserialize failed.");
		}
		return obj;
	}

}

/*
 * Builds the session.doTalk call, which sends a session id, the message text and a content type
 * code, and parses the reply into an Api_SESSION_SessionMessage.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

import org.json.JSONObject;

public class Session_DoTalk extends BaseRequest<Api_SESSION_SessionMessage> {

	public Session_DoTalk(long sessionId, String talkContent, int contentType) {
		super("session.doTalk", 8192);
		try {
			this.params.put("sessionId", String.valueOf(sessionId));
			// The text is stored as given, while the two numbers are turned into decimal strings;
			// contentType 2, for example, becomes "2".
			this.params.put("talkContent", talkContent);
			this.params.put("contentType", String.valueOf(contentType));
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
	protected Api_SESSION_SessionMessage getResult(JSONObject json) {
		Api_SESSION_SessionMessage obj = null;
		try {
			// A parse failure is logged and returns null.
			obj = Api_SESSION_SessionMessage.deserialize(json);
		} catch (Exception e) {
			this.logger
					.error(e, "Api_SESSION_SessionMessage deserialize failed.");
		}
		return obj;
	}

}

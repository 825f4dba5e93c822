/*
 * Builds the session.applyJoinPublic call: the constructor sets the session id, setComment can add
 * a comment, and the reply is parsed into an Api_SESSION_ResponseEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_ResponseEntity;

import org.json.JSONObject;

public class Session_ApplyJoinPublic extends BaseRequest<Api_SESSION_ResponseEntity> {

	public Session_ApplyJoinPublic(long sessionId) {
		super("session.applyJoinPublic", 8192);
		try {
			this.params.put("sessionId", String.valueOf(sessionId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	/**
	 * This is optional and must be called before the request is sent; the constructor never sets
	 * comment, so skipping this call leaves it out.
	 */
	public void setComment(String comment) {
		try {
			this.params.put("comment", comment);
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
	protected Api_SESSION_ResponseEntity getResult(JSONObject json) {
		Api_SESSION_ResponseEntity obj = null;
		try {
			// On a parse failure the exception is logged and null is returned, so callers must
			// check the result.
			obj = Api_SESSION_ResponseEntity.deserialize(json);
		} catch (Exception e) {
			this.logger
					.error(e, "Api_SESSION_ResponseEntity deserialize failed.");
		}
		return obj;
	}

}

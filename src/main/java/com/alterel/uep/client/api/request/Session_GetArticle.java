/*
 * Builds the session.getArticle call: the constructor requires an article id, setSessionId can add
 * a session id, and the reply is parsed into an Api_SESSION_SessionArticleEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionArticleEntity;

import org.json.JSONObject;

public class Session_GetArticle extends BaseRequest<Api_SESSION_SessionArticleEntity> {

	public Session_GetArticle(long articleId) {
		super("session.getArticle", 8192);
		try {
			this.params.put("articleId", String.valueOf(articleId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	/**
	 * This is optional; without it, sessionId is not in params. Like the constructor, it stores
	 * the id as its decimal string, so 42 goes out as "42".
	 */
	public void setSessionId(long sessionId) {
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
	protected Api_SESSION_SessionArticleEntity getResult(JSONObject json) {
		Api_SESSION_SessionArticleEntity obj = null;
		try {
			// A parse failure returns null, and the error is logged.
			obj = Api_SESSION_SessionArticleEntity.deserialize(json);
		} catch (Exception e) {
			this.logger
					.error(e,
							"Api_SESSION_SessionArticleEntity deserialize failed.");
		}
		return obj;
	}

}

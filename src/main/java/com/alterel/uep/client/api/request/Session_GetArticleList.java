/*
 * Builds the session.getArticleList call, whose only parameter is an article query object sent as
 * JSON text, and parses the reply into an Api_SESSION_SessionArticleEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionArticleEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionArticleQuery;

import org.json.JSONObject;

public class Session_GetArticleList extends BaseRequest<Api_SESSION_SessionArticleEntity_ArrayResp> {

	public Session_GetArticleList() {
		super("session.getArticleList", 8192);
	}

	public void setArticleQuery(Api_SESSION_SessionArticleQuery articleQuery) {
		try {
			// The query is turned into JSON by its own serialize method and stored as one string
			// under articleQuery. A null query makes that call throw NullPointerException, which
			// is rethrown as LocalException.
			this.params.put("articleQuery", articleQuery.serialize().toString());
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
	protected Api_SESSION_SessionArticleEntity_ArrayResp getResult(JSONObject json) {
		Api_SESSION_SessionArticleEntity_ArrayResp obj = null;
		try {
			obj = Api_SESSION_SessionArticleEntity_ArrayResp.deserialize(json);
		} catch (Exception e) {
			this.logger
					.error(e,
							"Api_SESSION_SessionArticleEntity_ArrayResp deserialize failed.");
		}
		return obj;
	}

}

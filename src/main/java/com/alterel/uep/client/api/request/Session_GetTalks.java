/*
 * Builds the session.getTalks call: the constructor adds nothing, setPageModel supplies the paging
 * object as JSON text, and the reply is parsed into an Api_SESSION_SessionMessage_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessagePage;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage_ArrayResp;

import org.json.JSONObject;

public class Session_GetTalks extends BaseRequest<Api_SESSION_SessionMessage_ArrayResp> {

	public Session_GetTalks() {
		super("session.getTalks", 8192);
	}

	/**
	 * Without this call no pageModel is sent; a null model throws inside the try and is rethrown
	 * as LocalException with SERIALIZE_ERROR.
	 */
	public void setPageModel(Api_SESSION_SessionMessagePage pageModel) {
		try {
			this.params.put("pageModel", pageModel.serialize().toString());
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
	protected Api_SESSION_SessionMessage_ArrayResp getResult(JSONObject json) {
		Api_SESSION_SessionMessage_ArrayResp obj = null;
		try {
			// Parse errors are logged and give null.
			obj = Api_SESSION_SessionMessage_ArrayResp.deserialize(json);
		} catch (Exception e) {
			this.logger
					.error(e,
							"Api_SESSION_SessionMessage_ArrayResp deserialize failed.");
		}
		return obj;
	}

}

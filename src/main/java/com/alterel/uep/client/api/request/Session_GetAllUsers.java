/*
 * Builds the session.getAllUsers call, which takes no parameters, and parses the reply into an
 * Api_SESSION_User_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;

import org.json.JSONObject;

public class Session_GetAllUsers extends BaseRequest<Api_SESSION_User_ArrayResp> {

	public Session_GetAllUsers() {
		super("session.getAllUsers", 8192);
	}

	public int handleError() {
		switch (this.response.code) {
		default:
			return this.response.code;
		}
	}

	@Override
	protected Api_SESSION_User_ArrayResp getResult(JSONObject json) {
		Api_SESSION_User_ArrayResp obj = null;
		try {
			// A failed parse is logged and returns null instead of throwing, so callers see null
			// rather than an exception.
			obj = Api_SESSION_User_ArrayResp.deserialize(json);
		} catch (Exception e) {
			this.logger
					.error(e, "Api_SESSION_User_ArrayResp deserialize failed.");
		}
		return obj;
	}

}

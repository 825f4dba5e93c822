/*
 * Builds the session.addUser2Session call from a session id and a user id array, both stored as
 * strings in the inherited params, and reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

public class Session_AddUser2Session extends BaseRequest<Api_BoolResp> {

	public Session_AddUser2Session(long sessionId, long[] userIds) {
		super("session.addUser2Session", 8192);
		try {
			this.params.put("sessionId", String.valueOf(sessionId));
			JSONArray userIdsArray = new JSONArray();
			// A null array sends the same "[]" as an empty one, and {3, 7} is sent as the text
			// "[3,7]".
			if (userIds != null) {
				for (long item : userIds) {
					userIdsArray.put(item);
				}
			}
			this.params.put("userIds", userIdsArray.toString());
		} catch (Exception e) {
			// Any failure while filling params is rethrown as LocalException, so the constructor
			// never returns a partly built request.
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
	protected Api_BoolResp getResult(JSONObject json) {
		Api_BoolResp obj = null;
		try {
			obj = Api_BoolResp.deserialize(json);
		} catch (Exception e) {
			this.logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return obj;
	}

}

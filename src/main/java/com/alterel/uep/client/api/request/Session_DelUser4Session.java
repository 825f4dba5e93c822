/*
 * Builds the session.delUser4Session call, sending a session id and the user ids to remove, and
 * reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

public class Session_DelUser4Session extends BaseRequest<Api_BoolResp> {

	public Session_DelUser4Session(long sessionId, long[] userIds) {
		super("session.delUser4Session", 8192);
		try {
			this.params.put("sessionId", String.valueOf(sessionId));
			JSONArray userIdsArray = new JSONArray();
			// A null array is sent as "[]" rather than failing, and {12, 40} is sent as the single
			// string "[12,40]" under userIds.
			if (userIds != null) {
				for (long item : userIds) {
					userIdsArray.put(item);
				}
			}
			this.params.put("userIds", userIdsArray.toString());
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
	protected Api_BoolResp getResult(JSONObject json) {
		Api_BoolResp obj = null;
		try {
			// Any parse exception is logged and yields null.
			obj = Api_BoolResp.deserialize(json);
		} catch (Exception e) {
			this.logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return obj;
	}

}

/*
 * Builds the "doctor.addUserToTeam" request, which sends one team id and a batch of user ids and
 * reads back a boolean reply. teamId goes out as decimal text, and the user ids go out as one JSON
 * array string.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

public class Doctor_AddUserToTeam extends
		BaseRequest<Api_BoolResp> {
	public Doctor_AddUserToTeam(long teamId, long[] userIds) {
		super("doctor.addUserToTeam", 8192);
		try {
			params.put("teamId", String.valueOf(teamId));
			JSONArray jarr = new JSONArray();
			// A null userIds array still sends "[]"; {10, 11} becomes "[10,11]", keeping the input
			// order and any duplicates.
			if (userIds != null) {
				for (long data : userIds) {
					jarr.put(data);
				}
			}
			params.put("userIds", jarr.toString());
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		switch (this.response.code) {
		}
		return this.response.code;
	}

	protected Api_BoolResp getResult(JSONObject json) {
		Api_BoolResp ret = null;
		try {
			ret = Api_BoolResp.deserialize(json);
		} catch (Exception e) {
			// A failed parse is logged and getResult returns null.
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}

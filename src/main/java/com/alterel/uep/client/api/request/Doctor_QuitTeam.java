/*
 * Sends the doctor.quitTeam call for one team id and reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 退出项目组
 */
public class Doctor_QuitTeam extends BaseRequest<Api_BoolResp> {

	public Doctor_QuitTeam(long paramTeamId) {
		super("doctor.quitTeam", 8192);
		try {
			// The id is stored as decimal text. If storing fails, LocalException "SERIALIZE_ERROR"
			// 1020 is thrown and the object is never built.
			params.put("teamId", String.valueOf(paramTeamId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		return response.code;
	}

	@Override
	protected Api_BoolResp getResult(JSONObject bodyJson) {
		Api_BoolResp result = null;
		try {
			result = Api_BoolResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return result;
	}

}

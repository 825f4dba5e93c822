/*
 * Sends the doctor.getTeam call for one team id and turns the reply body into an
 * Api_DOCTOR_TeamEntity. The id is stored in the inherited params as text. Any failure while
 * storing it is rethrown as LocalException "SERIALIZE_ERROR" 1020.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamEntity;

import org.json.JSONObject;

/**
 * 项目组详情
 */
public class Doctor_GetTeam extends BaseRequest<Api_DOCTOR_TeamEntity> {

	public Doctor_GetTeam(long paramTeamId) {
		super("doctor.getTeam", 8192);
		try {
			params.put("teamId", String.valueOf(paramTeamId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		return response.code;
	}

	@Override
	protected Api_DOCTOR_TeamEntity getResult(JSONObject bodyJson) {
		Api_DOCTOR_TeamEntity result = null;
		try {
			// A deserialize failure is only logged, so the caller gets null rather than an
			// exception.
			result = Api_DOCTOR_TeamEntity.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_TeamEntity deserialize failed.");
		}
		return result;
	}

}

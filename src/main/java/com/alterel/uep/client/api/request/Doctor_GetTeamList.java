/*
 * Prepares the doctor.getTeamList call, which needs no constructor arguments. Page size and
 * current page are sent only if their setters are called. Each int is stored as decimal text, so
 * page 3 becomes "3". The reply body becomes an Api_DOCTOR_TeamInfoEntity_ArrayResp, or null when
 * deserializing fails and the error is logged.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamInfoEntity_ArrayResp;

import org.json.JSONObject;

/**
 * 返回医生的项目列表
 */
public class Doctor_GetTeamList extends BaseRequest<Api_DOCTOR_TeamInfoEntity_ArrayResp> {

	public Doctor_GetTeamList() {
		super("doctor.getTeamList", 8192);

	}

	public void setPageSize(int paramPageSize) {
		try {
			params.put("pageSize", String.valueOf(paramPageSize));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public void setCurrentPage(int paramCurrentPage) {
		try {
			params.put("currentPage", String.valueOf(paramCurrentPage));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		return response.code;
	}

	@Override
	protected Api_DOCTOR_TeamInfoEntity_ArrayResp getResult(JSONObject bodyJson) {
		Api_DOCTOR_TeamInfoEntity_ArrayResp result = null;
		try {
			result = Api_DOCTOR_TeamInfoEntity_ArrayResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_TeamInfoEntity_ArrayResp deserialize failed.");
		}
		return result;
	}

}

/*
 * Prepares the doctor.getTeamArticleList call. A team id and a list of feature strings are
 * required, while page size and current page are added only when their setters are called. Every
 * value is stored as text in the inherited params, and a failure while storing one becomes
 * LocalException "SERIALIZE_ERROR" 1020. The reply body becomes an
 * Api_DOCTOR_TeamArticleEntity_ArrayResp, or null when deserializing fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamArticleEntity_ArrayResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返回项目组的文章列表
 */
public class Doctor_GetTeamArticleList extends BaseRequest<Api_DOCTOR_TeamArticleEntity_ArrayResp> {

	public Doctor_GetTeamArticleList(long paramTeamId, List<String> paramFeatures) {
		super("doctor.getTeamArticleList", 8192);
		try {
			params.put("teamId", String.valueOf(paramTeamId));

			//array request param
			JSONArray features = new JSONArray();
			// A null list still sends the key, with features holding "[]". A list of "a" and "b"
			// gives ["a","b"].
			if (paramFeatures != null) {
				for (String value_features : paramFeatures) {
					features.put(value_features);
				}
			}
			// The array goes into params as its JSON text, not as a nested array.
			params.put("features", features.toString());

		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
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
	protected Api_DOCTOR_TeamArticleEntity_ArrayResp getResult(JSONObject bodyJson) {
		Api_DOCTOR_TeamArticleEntity_ArrayResp result = null;
		try {
			result = Api_DOCTOR_TeamArticleEntity_ArrayResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_TeamArticleEntity_ArrayResp deserialize failed.");
		}
		return result;
	}

}

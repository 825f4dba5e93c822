/*
 * Builds the doctor.getMyTeamList call for listing teams page by page. The constructor passes only
 * the method name and 8192, setPageSize and setCurrentPage add paging values when called, and
 * getResult parses the reply into an Api_DOCTOR_TeamInfoEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamInfoEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetMyTeamList extends BaseRequest<Api_DOCTOR_TeamInfoEntity_ArrayResp> {

	/**
	 * 查询我的团队信息
	 */
	public Doctor_GetMyTeamList() {
		super("doctor.getMyTeamList", 8192);
	}
	
	/**
	 * 设置 int pageSize 每页显示数量
	 * @param	pageSize 每页显示数量
	 */
	public void setPageSize(int pageSize) {
		try {
			// A page size of 20 is sent as "20" under "pageSize"; if this setter is never called,
			// this class adds no pageSize key.
			params.put("pageSize", String.valueOf(pageSize));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	/**
	 * 设置 int currentPage 当前页
	 * @param	currentPage 当前页
	 */
	public void setCurrentPage(int currentPage) {
		try {
			// The page number is converted the same way, so 3 becomes "3" under "currentPage".
			params.put("currentPage", String.valueOf(currentPage));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	public int handleError() {
		switch (response.code) {
					
			default:
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_TeamInfoEntity_ArrayResp getResult(JSONObject jsonObject) {
		Api_DOCTOR_TeamInfoEntity_ArrayResp resp = null;
		try {
			resp = Api_DOCTOR_TeamInfoEntity_ArrayResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_TeamInfoEntity_ArrayResp deserialize failed.");
		}
		return resp;
	}
}

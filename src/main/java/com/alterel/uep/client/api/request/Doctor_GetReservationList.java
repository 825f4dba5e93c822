/*
 * Builds the doctor.getReservationList call. The optional keyWord and pageSize are added by their
 * setters, and getResult parses the reply into an Api_DOCTOR_RequestEntity_ArrayResp, or returns
 * null when deserialize throws.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetReservationList extends BaseRequest<Api_DOCTOR_RequestEntity_ArrayResp> {

	/**
	 * 获取医生预约列表
	 */
	public Doctor_GetReservationList() {
		super("doctor.getReservationList", 8192);
	}
	
	/**
	 * 设置 String keyWord 关键字
	 * @param	keyWord 关键字
	 */
	public void setKeyWord(String keyWord) {
		try {
			// The keyword is stored as passed, without conversion.
			params.put("keyWord", keyWord);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	/**
	 * 设置 int pageSize 每页显示数量
	 * @param	pageSize 每页显示数量
	 */
	public void setPageSize(int pageSize) {
		try {
			// A page size of 15 becomes "15"; this class has no currentPage setter.
			params.put("pageSize", String.valueOf(pageSize));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	public int handleError() {
		switch (response.code) {
					
			default:
				// There is only a default branch, so response.code comes back unchanged.
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_RequestEntity_ArrayResp getResult(JSONObject jsonObject) {
		Api_DOCTOR_RequestEntity_ArrayResp resp = null;
		try {
			resp = Api_DOCTOR_RequestEntity_ArrayResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_RequestEntity_ArrayResp deserialize failed.");
		}
		// Null means parsing failed and the error was logged.
		return resp;
	}
}

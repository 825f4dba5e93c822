/*
 * Builds the doctor.getPatientsByTime call. The constructor stores the required dateTime,
 * setPageSize and setKeyWord add optional values, and getResult parses the reply into an
 * Api_DOCTOR_MyPatientEntity_ArrayResp, returning null when parsing throws.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetPatientsByTime extends BaseRequest<Api_DOCTOR_MyPatientEntity_ArrayResp> {

	/**
	 * 按时间获取我的患者
	 * @param	dateTime 时间
	 */
	public Doctor_GetPatientsByTime(long dateTime) {
		super("doctor.getPatientsByTime", 8192);
		try {
			// The dateTime is sent as decimal text, so 1500 becomes "1500".
			params.put("dateTime", String.valueOf(dateTime));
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
			// A page size of 20 becomes "20"; this class has a pageSize setter but no currentPage
			// setter.
			params.put("pageSize", String.valueOf(pageSize));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	/**
	 * 设置 String keyWord 关键字
	 * @param	keyWord 关键字
	 */
	public void setKeyWord(String keyWord) {
		try {
			// The keyword goes into params unconverted; a failed put is rethrown as LocalException
			// SERIALIZE_ERROR 1020.
			params.put("keyWord", keyWord);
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
	protected Api_DOCTOR_MyPatientEntity_ArrayResp getResult(JSONObject jsonObject) {
		Api_DOCTOR_MyPatientEntity_ArrayResp resp = null;
		try {
			resp = Api_DOCTOR_MyPatientEntity_ArrayResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_MyPatientEntity_ArrayResp deserialize failed.");
		}
		return resp;
	}
}

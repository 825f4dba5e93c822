/*
 * Builds the doctor.getPatientDemandList call, which has no required parameter. setCancer,
 * setPageSize and setCurrentPage each add one optional value to params, and getResult parses the
 * reply into an Api_DOCTOR_PatientDemandEntity_ArrayResp, returning null if parsing throws.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientDemandEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetPatientDemandList extends BaseRequest<Api_DOCTOR_PatientDemandEntity_ArrayResp> {

	/**
	 * 获取患者的需求列表
	 */
	public Doctor_GetPatientDemandList() {
		super("doctor.getPatientDemandList", 8192);
	}
	
	/**
	 * 设置 String cancer 癌症ID
	 * @param	cancer 癌症ID
	 */
	public void setCancer(String cancer) {
		try {
			// The cancer value is stored as given, with no number conversion, unlike the int
			// setters below.
			params.put("cancer", cancer);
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
			// An int such as 10 is stored as "10" under "pageSize".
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
			// Paging keys are added only when their setters are called; the constructor adds none.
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
	protected Api_DOCTOR_PatientDemandEntity_ArrayResp getResult(JSONObject jsonObject) {
		Api_DOCTOR_PatientDemandEntity_ArrayResp resp = null;
		try {
			resp = Api_DOCTOR_PatientDemandEntity_ArrayResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_PatientDemandEntity_ArrayResp deserialize failed.");
		}
		return resp;
	}
}

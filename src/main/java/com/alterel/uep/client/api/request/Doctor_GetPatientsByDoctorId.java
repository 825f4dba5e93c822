/*
 * Builds the doctor.getPatientsByDoctorId call with an optional keyWord filter set through
 * setKeyWord. getResult parses the reply into an Api_DOCTOR_MyPatientEntity_ArrayResp, the same
 * type that Doctor_GetGroupPatient and Doctor_GetPatientsByTime return.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetPatientsByDoctorId extends BaseRequest<Api_DOCTOR_MyPatientEntity_ArrayResp> {

	/**
	 * 查询医生下所有患者信息
	 */
	public Doctor_GetPatientsByDoctorId() {
		super("doctor.getPatientsByDoctorId", 8192);
	}
	
	/**
	 * 设置 String keyWord 关键字
	 * @param	keyWord 关键字
	 */
	public void setKeyWord(String keyWord) {
		try {
			// The keyword string is stored as passed, with no conversion; if setKeyWord is never
			// called, no keyWord key is added.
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

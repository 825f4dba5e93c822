/*
 * Builds the doctor.getGroupPatient call for one patient group. The constructor records groupId in
 * params, and getResult parses the reply into an Api_DOCTOR_MyPatientEntity_ArrayResp, or returns
 * null when parsing throws.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetGroupPatient extends BaseRequest<Api_DOCTOR_MyPatientEntity_ArrayResp> {

	/**
	 * 查询医生分组患者列表
	 * @param	groupId 分组ID
	 */
	public Doctor_GetGroupPatient(long groupId) {
		super("doctor.getGroupPatient", 8192);
		try {
			params.put("groupId", String.valueOf(groupId));
		} catch (Exception e) {
			// Storing the id can fail only inside params.put, and that failure becomes a
			// LocalException with SERIALIZE_ERROR and 1020.
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	public int handleError() {
		switch (response.code) {
			default:
				// Every code falls through to default and is returned unmodified.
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

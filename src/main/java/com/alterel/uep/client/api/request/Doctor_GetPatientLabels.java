/*
 * Builds the parameterless doctor.getPatientLabels call and parses its reply into an
 * Api_DOCTOR_PatientLabelEntity_ArrayResp; with no params to set, construction only passes the
 * method name and 8192 to BaseRequest.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetPatientLabels extends BaseRequest<Api_DOCTOR_PatientLabelEntity_ArrayResp> {

	/**
	 * 获取医生下的患者标签
	 */
	public Doctor_GetPatientLabels() {
		super("doctor.getPatientLabels", 8192);
	}
	
	
	public int handleError() {
		switch (response.code) {
					
			default:
				// Every code is returned unchanged.
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_PatientLabelEntity_ArrayResp getResult(JSONObject jsonObject) {
		Api_DOCTOR_PatientLabelEntity_ArrayResp resp = null;
		try {
			resp = Api_DOCTOR_PatientLabelEntity_ArrayResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_PatientLabelEntity_ArrayResp deserialize failed.");
		}
		// Null when parsing threw.
		return resp;
	}
}

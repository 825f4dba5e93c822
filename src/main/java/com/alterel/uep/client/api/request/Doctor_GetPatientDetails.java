/*
 * Builds the doctor.getPatientDetails call for one patient. The constructor stores the patient's
 * userId in params, and getResult parses the reply into an Api_DOCTOR_PatientBasicEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

import org.json.JSONObject;

public class Doctor_GetPatientDetails extends BaseRequest<Api_DOCTOR_PatientBasicEntity> {

	/**
	 * 获取患者详细信息
	 * @param	userId 患者的userId
	 */
	public Doctor_GetPatientDetails(long userId) {
		super("doctor.getPatientDetails", 8192);
		try {
			// A userId of 77 is stored under "userId" as "77"; any failure here aborts
			// construction with LocalException SERIALIZE_ERROR 1020.
			params.put("userId", String.valueOf(userId));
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
	protected Api_DOCTOR_PatientBasicEntity getResult(JSONObject jsonObject) {
		Api_DOCTOR_PatientBasicEntity resp = null;
		try {
			resp = Api_DOCTOR_PatientBasicEntity.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_PatientBasicEntity deserialize failed.");
		}
		// Null means deserialize threw.
		return resp;
	}
}

/*
 * Builds the parameterless doctor.getIntegral call and parses its reply JSON into an
 * Api_DOCTOR_IntegralEntity; no parameters are added, so no step here raises LocalException.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_IntegralEntity;

import org.json.JSONObject;

public class Doctor_GetIntegral extends BaseRequest<Api_DOCTOR_IntegralEntity> {

	/**
	 * 获取积分信息
	 */
	public Doctor_GetIntegral() {
		super("doctor.getIntegral", 8192);
	}
	
	
	public int handleError() {
		switch (response.code) {
					
			default:
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_IntegralEntity getResult(JSONObject jsonObject) {
		Api_DOCTOR_IntegralEntity resp = null;
		try {
			resp = Api_DOCTOR_IntegralEntity.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_IntegralEntity deserialize failed.");
		}
		// Null means deserialize threw, and the cause only reaches the log.
		return resp;
	}
}

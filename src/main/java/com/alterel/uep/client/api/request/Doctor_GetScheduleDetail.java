/*
 * Builds the doctor.getScheduleDetail call for one schedule. The constructor stores the required
 * scheduleId, and getResult parses the reply into an Api_DOCTOR_ScheduleDetailEntity, returning
 * null if that throws.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_ScheduleDetailEntity;

import org.json.JSONObject;

public class Doctor_GetScheduleDetail extends BaseRequest<Api_DOCTOR_ScheduleDetailEntity> {

	/**
	 * 根据出诊ID获取出诊详情
	 * @param	scheduleId 出诊计划ID
	 */
	public Doctor_GetScheduleDetail(long scheduleId) {
		super("doctor.getScheduleDetail", 8192);
		try {
			// A scheduleId of 9 becomes "9" under "scheduleId"; a failed put is rethrown as
			// LocalException SERIALIZE_ERROR 1020.
			params.put("scheduleId", String.valueOf(scheduleId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	public int handleError() {
		switch (response.code) {
					
			default:
				// Codes are returned as they arrived.
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_ScheduleDetailEntity getResult(JSONObject jsonObject) {
		Api_DOCTOR_ScheduleDetailEntity resp = null;
		try {
			resp = Api_DOCTOR_ScheduleDetailEntity.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_ScheduleDetailEntity deserialize failed.");
		}
		return resp;
	}
}

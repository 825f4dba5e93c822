/*
 * Builds the doctor.getNotification call. The optional dateTime is added through setDateTime, and
 * getResult converts the reply JSON into an Api_DOCTOR_NotificationEntity_ArrayResp, yielding null
 * if that conversion throws.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_NotificationEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetNotification extends BaseRequest<Api_DOCTOR_NotificationEntity_ArrayResp> {

	/**
	 * 获取通知
	 */
	public Doctor_GetNotification() {
		super("doctor.getNotification", 8192);
	}
	
	/**
	 * 设置 long dateTime 时间
	 * @param	dateTime 时间
	 */
	public void setDateTime(long dateTime) {
		try {
			// The long is written as decimal text, so 1700 becomes "1700"; unless this setter is
			// called, this class puts no dateTime into params.
			params.put("dateTime", String.valueOf(dateTime));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	public int handleError() {
		switch (response.code) {
					
			default:
				// Codes are passed back untouched.
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_NotificationEntity_ArrayResp getResult(JSONObject jsonObject) {
		Api_DOCTOR_NotificationEntity_ArrayResp resp = null;
		try {
			resp = Api_DOCTOR_NotificationEntity_ArrayResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_NotificationEntity_ArrayResp deserialize failed.");
		}
		return resp;
	}
}

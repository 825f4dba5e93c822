/*
 * Builds the doctor.getFriendByTime call. The constructor hands the method name and 8192 to
 * BaseRequest and stores the required dateTime. setPageSize adds an optional page size, and
 * getResult turns the reply JSON into an Api_DOCTOR_User_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetFriendByTime extends BaseRequest<Api_DOCTOR_User_ArrayResp> {

	/**
	 * 按时间获取医生的好友列表
	 * @param	dateTime 时间
	 */
	public Doctor_GetFriendByTime(long dateTime) {
		super("doctor.getFriendByTime", 8192);
		try {
			params.put("dateTime", String.valueOf(dateTime));
		} catch (Exception e) {
			// Any failure while storing the value is rethrown as a LocalException tagged
			// SERIALIZE_ERROR with code 1020, so construction itself fails.
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	/**
	 * 设置 int pageSize 每页显示数量
	 * @param	pageSize 每页显示数量
	 */
	public void setPageSize(int pageSize) {
		try {
			params.put("pageSize", String.valueOf(pageSize));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	public int handleError() {
		switch (response.code) {
					
			default:
				// There is only a default branch, so every code is returned unchanged.
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_User_ArrayResp getResult(JSONObject jsonObject) {
		Api_DOCTOR_User_ArrayResp resp = null;
		try {
			resp = Api_DOCTOR_User_ArrayResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_User_ArrayResp deserialize failed.");
		}
		return resp;
	}
}

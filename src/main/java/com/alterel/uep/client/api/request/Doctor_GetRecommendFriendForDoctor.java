/*
 * Builds the doctor.getRecommendFriendForDoctor call. setCount optionally adds how many entries to
 * ask for, and getResult parses the reply into an Api_DOCTOR_User_ArrayResp, the same type
 * Doctor_GetFriends and Doctor_GetFriendByTime return.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetRecommendFriendForDoctor extends BaseRequest<Api_DOCTOR_User_ArrayResp> {

	/**
	 * 医生推荐新朋友
	 */
	public Doctor_GetRecommendFriendForDoctor() {
		super("doctor.getRecommendFriendForDoctor", 8192);
	}
	
	/**
	 * 设置 int count 查询个数
	 * @param	count 查询个数
	 */
	public void setCount(int count) {
		try {
			// A count of 5 is sent as "5" under "count"; the value is not range-checked here, so
			// zero or negatives pass through unchanged.
			params.put("count", String.valueOf(count));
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
